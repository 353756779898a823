package app.profile.dialog

import android.os.Bundle
import app.chat.ui.wheel.widget.adapters.ArrayWheelAdapter
import xunyou.jianjia.com.R

class LiveTogetherPickerFragment : BaseWheelFragment() {

    companion object {
        val typeKey = "select_live_together"
    }

    fun getOptions(): Array<String> {
        return resources.getStringArray(R.array.select_boolean)
    }

    // The returned value is the wheel position plus one, 0 when there is no wheel
    fun getSelectedValue(): Int {
        return wheelView?.currentItem?.plus(1) ?: 0
    }

    fun newInstance(question: String) = LiveTogetherPickerFragment().apply {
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
