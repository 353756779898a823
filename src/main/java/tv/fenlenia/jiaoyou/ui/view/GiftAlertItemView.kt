/*
 * Turns one gift message into a single line of text, filling the string resource's placeholders
 * with sender, gift name and count, in that order.
 */
package tv.fenlenia.jiaoyou.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import tv.fenlenia.jiaoyou.data.entity.GiftMessageWrapper
import xunyou.jianjia.com.R

/** Tells who sent which gift. */
class GiftAlertItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun bind(msg: GiftMessageWrapper) {
        text = context.getString(R.string.link_gift_alert, msg.sender, msg.giftName, msg.count)
    }
}
