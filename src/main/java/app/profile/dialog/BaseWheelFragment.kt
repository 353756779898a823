/*
 * Creates a bare WheelView as the fragment's whole view and keeps it in wheelView until the view
 * is destroyed. textAdapter starts null and is never set here.
 */
package app.profile.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.chat.ui.wheel.widget.WheelView
import app.chat.ui.wheel.widget.adapters.ArrayWheelAdapter

/** A picker page: one wheel, which the subclass fills with its options. */
open class BaseWheelFragment : Fragment() {
    var wheelView: WheelView? = null
    var textAdapter: ArrayWheelAdapter<String>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WheelView(inflater.context).also { wheelView = it }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the dead view; outside the view's lifetime
        // wheelView is null.
        wheelView = null
    }
}
