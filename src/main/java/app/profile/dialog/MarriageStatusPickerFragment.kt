package app.profile.dialog

import android.os.Bundle
import app.chat.ui.wheel.widget.adapters.ArrayWheelAdapter
import xunyou.jianjia.com.R

class MarriageStatusPickerFragment : BaseWheelFragment() {

    companion object {
        val typeKey = "select_marry_status"
    }

    // Maps a wheel position to its status code, -1 for anything else
    fun getMarriageStatus(position: Int?): Int {
        return when (position) {
            0 -> 6
            1 -> 2
            2 -> 3
            else -> -1
        }
    }

    fun getOptions(): Array<String> {
        return resources.getStringArray(R.array.marray_state)
    }

    fun getSelectedStatus(): Int {
        val position = wheelView?.currentItem
        return getMarriageStatus(position)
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

    fun newInstance(question: String) = MarriageStatusPickerFragment().apply {
        arguments = Bundle().apply {
            putString("question", question)
        }
    }
}
