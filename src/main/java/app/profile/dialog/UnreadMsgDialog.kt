package app.profile.dialog

import android.app.Activity
import android.util.TypedValue
import android.view.Gravity
import android.view.WindowManager
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.chat.DrawableUtils
import app.chat.user.UserSession
import app.chat.util.VisibilityUtils
import app.chat.dialog.CommonDialog
import app.image.loader.ImageLoader
import com.abc.imchatui.UnreadCountTextView
import com.facebook.drawee.view.SimpleDraweeView
import xunyou.jianjia.com.R

class UnreadMsgDialog(private val activity: Activity) {

    private var dialog: CommonDialog? = CommonDialog(activity, R.style.CustomDialog, R.layout.dialog_unread_msg_tips)

    fun setListener(listener: CommonDialog.Listener) {
        dialog?.setListener(listener)
    }

    fun setUnreadCount(count: Long) {
        dialog?.contentView?.run {
            findViewById<UnreadCountTextView>(R.id.unread)?.run {
                if (count > 0) {
                    visibility = View.VISIBLE
                    text = if (count > 99) "99+" else count.toString()
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    fun setNickName(nickName: String) {
        dialog?.contentView?.run {
            findViewById<TextView>(R.id.nick_name)
        }?.run {
            text = nickName
        }
    }

    fun setAge(age: Int) {
        dialog?.contentView?.run {
            findViewById<TextView>(R.id.age)?.run {
                if (age > 0) {
                    text = age.toString()
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
                } else {
                    text = "未知"
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7f)
                }
                if (UserSession.isFemale()) {
                    DrawableUtils.setDrawable(this, ContextCompat.getDrawable(context, R.drawable.icon_gender_male))
                    background = ContextCompat.getDrawable(context, R.drawable.drawable_home_lable_man)
                } else {
                    DrawableUtils.setDrawable(this, ContextCompat.getDrawable(context, R.drawable.icon_gender_female))
                    background = ContextCompat.getDrawable(context, R.drawable.drawable_home_lable_girl)
                }
            }
        }
    }

    fun loadAvatar(avatarUrl: String) {
        dialog?.contentView?.run {
            findViewById<SimpleDraweeView>(R.id.avatar)
        }?.let {
            VisibilityUtils.setVisible(it, !UserSession.isFemale())
            ImageLoader.getInstance().load(it, avatarUrl, "user_avatar")
        }
    }

    fun show() {
        dialog?.show()
        val attributes = dialog?.window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes?.gravity = Gravity.CENTER
        dialog?.window?.attributes = attributes
        val text = if (UserSession.isFemale()) "小哥哥发来新消息，不去看看嘛？" else "小姐姐发来新消息，不去看看嘛？"
        dialog?.contentView?.findViewById<TextView>(R.id.content)?.text = text
    }

}
