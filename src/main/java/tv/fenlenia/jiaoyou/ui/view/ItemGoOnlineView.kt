/*
 * Inflates its layout into itself once, then callers fill the nickname and avatar, the time and
 * the tips through separate setters, in any order. Each setter looks up its child view by id on
 * every call.
 */
package tv.fenlenia.jiaoyou.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.image.loader.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import tv.fenlenia.jiaoyou.data.model.GoOnlineNotice
import xunyou.jianjia.com.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One go-online notice: the user, when they came online, and the tips line. */
class ItemGoOnlineView(context: Context) : FrameLayout(context) {
    init {
        // With attachToRoot true, the layout's views become children of this FrameLayout, so the
        // setters' findViewById calls find them.
        LayoutInflater.from(context).inflate(R.layout.item_go_online, this, true)
    }

    fun setMemberInfo(notice: GoOnlineNotice) {
        findViewById<TextView>(R.id.nickname).text = notice.nickname
        ImageLoader.getInstance().load(findViewById<SimpleDraweeView>(R.id.avatar), notice.avatar, "user_avatar")
    }

    fun setTime(time: Long) {
        // Reads the argument as epoch milliseconds and keeps only the 24-hour hour and minute in
        // the default time zone. For example, a quarter past two in the afternoon shows as 14:15.
        findViewById<TextView>(R.id.time).text = SimpleDateFormat("HH:mm", Locale.CHINA).format(Date(time))
    }

    fun setTips(tips: String) {
        findViewById<TextView>(R.id.tips).text = tips
    }
}
