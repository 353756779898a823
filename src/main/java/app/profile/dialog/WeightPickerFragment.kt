package app.profile.dialog

import android.os.Bundle
import app.chat.user.UserSession
import app.chat.ui.wheel.widget.adapters.ArrayWheelAdapter
import xunyou.jianjia.com.R

class WeightPickerFragment : BaseWheelFragment() {

    companion object {
        val typeKey = "select_weight"
    }

    fun getWeightOptions(): Array<String> {
        return Array<String>(91) { "30kg" }.apply {
            (1..90).forEach {
                this[it] = "${it + 30}kg"
            }
        }
    }

    // First entry stays "保密", the rest start at 30kg
    fun getAltWeightOptions(): Array<String> {
        return Array<String>(92) { "保密" }.apply {
            (1..91).forEach {
                this[it] = "${it + 29}kg"
            }
        }
    }

    fun getSelectedIndex(): Int {
        return wheelView?.currentItem ?: -1
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val options = if (UserSession.isFemale()) getAltWeightOptions() else getWeightOptions()
        textAdapter = ArrayWheelAdapter(context, options)
        textAdapter?.apply {
            setItemResource(R.layout.wheel_text_address_center_layout)
            setItemTextResource(R.id.text_center)
        }
        wheelView?.viewAdapter = textAdapter
        wheelView?.visibleItems = 5
    }

    fun newInstance(question: String) = WeightPickerFragment().apply {
        arguments = Bundle().apply {
            putString("question", question)
        }
    }
}
