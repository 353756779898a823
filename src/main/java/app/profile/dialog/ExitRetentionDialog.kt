package app.profile.dialog

import android.app.Activity
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import app.chat.user.UserSession
import app.chat.dialog.CommonDialog
import xunyou.jianjia.com.R

class ExitRetentionDialog(
        private val activity: Activity
) {

    private var dialog: CommonDialog? = CommonDialog(activity, R.style.CustomDialog, R.layout.dialog_exit_retention)

    fun setListener(listener: CommonDialog.Listener) {
        dialog?.setListener(listener)
    }

    fun show() {
        dialog?.show()
        val attributes = dialog?.window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes?.gravity = Gravity.CENTER
        dialog?.window?.attributes = attributes
        val text = if (UserSession.isFemale()) "小姐姐要离开了吗？嘤嘤嘤 ~" else "小哥哥要离开了吗？嘤嘤嘤 ~"
        dialog?.contentView?.findViewById<TextView>(R.id.content)?.text = text
    }

}
