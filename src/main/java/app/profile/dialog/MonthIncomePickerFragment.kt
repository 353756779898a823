package app.profile.dialog

import android.os.Bundle
import app.chat.ui.wheel.widget.adapters.ArrayWheelAdapter
import xunyou.jianjia.com.R

class MonthIncomePickerFragment : BaseWheelFragment() {

    companion object {
        val typeKey = "select_month_income"
    }

    fun getOptions(): Array<String> {
        return resources.getStringArray(R.array.month_income)
    }

    fun getSelectedLabel(): String {
        val index = wheelView?.currentItem
        return wheelView?.viewAdapter?.getItemText(index!!).toString()
    }

    fun newInstance(question: String) = MonthIncomePickerFragment().apply {
        arguments = Bundle().apply {
            putString("question", question)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val options = getOptions()
        textAdapter = ArrayWheelAdapter(context, options)
        textAdapter?.apply {
            setItemResource(R.layout.wheel_text_address_center_layout)
            setItemTextResource(R.id.text_center)
        }
        wheelView?.viewAdapter = textAdapter
        wheelView?.visibleItems = 5
    }
}
