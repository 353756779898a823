/*
 * Inflates the layout into a styled dialog and wires its buttons once, at construction. The click
 * handlers read the listener when a click happens, so setListener may be called any time before
 * the user taps.
 */
package app.chat.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import xunyou.jianjia.com.R

/** A dialog on [layoutRes]: its `cancel` and `confirm` buttons close it and go to the listener. */
class CommonDialog(activity: Activity, @StyleRes styleRes: Int, @LayoutRes layoutRes: Int) : Dialog(activity, styleRes) {
    interface Listener {
        fun onCancel()

        fun onConfirm()
    }

    /**
     * Stays null until setListener is called; clicks before that only close the dialog.
     */
    private var listener: Listener? = null
    /**
     * Inflated without a parent, so the root's layout_ attributes are ignored; public so callers
     * can fill the layout's other views.
     */
    val contentView: View = LayoutInflater.from(context).inflate(layoutRes, null)

    init {
        setContentView(contentView)
        // findViewById may return null when the layout has no such id, and that button is then
        // left unwired. dismiss runs before the callback.
        contentView.findViewById<View>(R.id.cancel)?.setOnClickListener { dismiss(); listener?.onCancel() }
        contentView.findViewById<View>(R.id.confirm)?.setOnClickListener { dismiss(); listener?.onConfirm() }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
