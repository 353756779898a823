package core.im

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar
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
}
