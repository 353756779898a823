package core.im

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import xunyou.jianjia.com.R

/** The app's common dialogs. */
object DialogHelper {
    private var loading: Dialog? = null

    /** One loading dialog at a time, on [activity]. */
    fun showLoading(activity: Activity) {
        if (loading?.isShowing == true) return
        loading = Dialog(activity, R.style.CustomDialog).apply {
            setContentView(ProgressBar(activity))
            setCancelable(false)
            show()
        }
    }

    fun dismissLoading() {
        loading?.dismiss()
        loading = null
    }

    /** Asks to confirm; [onConfirm] runs only on yes. */
    fun showConfirm(context: Context, onConfirm: () -> Unit) {
        AlertDialog.Builder(context).setMessage(R.string.confirm_message)
            .setNegativeButton(R.string.tip_cancel, null)
            .setPositiveButton(R.string.tip_confirm) { _, _ -> onConfirm() }
            .show()
    }
}
