/*
 * Builds a menu dialog pinned to the bottom of the screen. A Builder collects options, each with
 * an optional text colour, plus one listener. show() turns them into a vertical column of centred
 * text rows followed by a cancel row. Option rows pass their ReportItem and the dialog to the
 * listener and leave dismissing to it; only the cancel row dismisses. The builder keeps its
 * options after show(), so calling show() again builds another dialog with the same rows.
 */
package core.chat.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import core.chat.dialog.item.ReportItem
import xunyou.jianjia.com.R

/** Told which option of a report menu was picked, with the dialog to dismiss. */
abstract class ReportDialogListener {
    abstract fun onItemClick(reportItem: ReportItem?, dialog: Dialog?)
}

/** A menu at the bottom of the screen: one row per option, then cancel. */
class ReportDialogBuilder private constructor() {
    /**
     * Each call returns a fresh Builder, so options from one menu never carry into the next.
     */
    fun create(context: Context) = Builder(context)

    class Builder(private val context: Context) {
        private val options = ArrayList<Pair<ReportItem, Int?>>()
        private var listener: ReportDialogListener? = null

        /** [color] is the text colour of the row, the default one when null. */
        fun addOption(code: Int, text: String, color: Int? = null) = apply { options.add(ReportItem(code, text) to color) }

        fun setListener(listener: ReportDialogListener) = apply { this.listener = listener }

        fun show(): Dialog {
            val dialog = Dialog(context, R.style.CustomDialog)
            val column = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setBackgroundResource(R.color.white)
            }
            // Rows follow the order of addOption calls; with no options the dialog shows only the
            // cancel row. The listener is read at tap time, so with none set an option tap does
            // nothing.
            options.forEach { (item, color) ->
                column.addView(row(item.content, color) { listener?.onItemClick(item, dialog) })
            }
            column.addView(row(context.getString(R.string.tip_cancel), null) { dialog.dismiss() })
            dialog.setContentView(column)
            // The window is stretched to full width and its height follows the rows.
            dialog.window?.apply {
                setGravity(Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            dialog.show()
            return dialog
        }

        private fun row(text: String, color: Int?, onClick: () -> Unit) = TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            // The 40 of top and bottom padding is in raw pixels, not dp.
            setPadding(0, 40, 0, 40)
            setTextColor(color ?: context.getColor(R.color.color_gray_333333))
            setOnClickListener { onClick() }
        }
    }

    companion object {
        val instance = ReportDialogBuilder()
    }
}
