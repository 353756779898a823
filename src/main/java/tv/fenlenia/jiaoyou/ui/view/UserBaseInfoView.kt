/*
 * Rebuilds all rows on each setInfos call, removing the old ones first. Each item gets one text
 * row, labelled from a string array by its type. A null list leaves the view empty.
 */
package tv.fenlenia.jiaoyou.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.data.InfoItem
import xunyou.jianjia.com.R

/** The rows of a profile, one "label: text" line each; an empty text shows as not filled in. */
class UserBaseInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun setInfos(infos: List<InfoItem>?) {
        removeAllViews()
        val labels = resources.getStringArray(R.array.profile_info_labels)
        infos?.forEach {
            addView(TextView(context).apply {
                // Types count from 1, so type 1 takes the first label; a type outside the array
                // gets an empty label instead of throwing.
                text = resources.getString(R.string.profile_info_row, labels.getOrElse(it.type - 1) { "" },
                    it.content.ifEmpty { resources.getString(R.string.profile_info_empty) })
                setTextColor(context.getColor(R.color.color_gray_333333))
                // These padding values are raw pixels, not dp.
                setPadding(0, 8, 0, 8)
            })
        }
    }
}
