/*
 * Shows the teenager-mode layout in a dialog that the back key and outside taps cannot close. Its
 * buttons only notify the listener and never dismiss, so the listener decides when the dialog goes
 * away.
 */
package app.chat.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.widget.TextView
import xunyou.jianjia.com.R

/** Tells about the teenager mode; its buttons go to the listener. */
class TeenagerDialog(activity: Activity) : Dialog(activity, R.style.CustomDialog) {
    private var listener: DialogListener? = null

    init {
        setContentView(R.layout.dialog_teenager)
        setCancelable(false)
        findViewById<TextView>(R.id.cancel).setOnClickListener { listener?.onCancel() }
        findViewById<TextView>(R.id.confirm).setOnClickListener { listener?.onConfirm() }
    }

    fun setListener(listener: DialogListener) {
        this.listener = listener
    }

    /**
     * Fires on every dismissal, whatever the cause; passing null clears it.
     */
    fun setDismissListener(listener: DialogInterface.OnDismissListener?) {
        setOnDismissListener(listener)
    }
}
