/*
 * Builds a bottom input dialog in code: InputDialogBuilder.instance.create gives a Builder, its
 * setters store options, and show makes, shows and returns a new Dialog. A confirm tap hands the
 * field's text and the dialog to the listener, which decides whether the dialog closes.
 */
package core.chat.dialog

import android.app.Dialog
import android.content.Context
import android.text.InputFilter
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import xunyou.jianjia.com.R

/** Told the text of an input dialog when it is confirmed; by default it closes the dialog. */
open class InputListener {
    /**
     * Overrides that skip super keep the dialog open.
     */
    open fun onConfirm(content: String?, dialog: Dialog?) {
        dialog?.dismiss()
    }
}

/** A dialog at the bottom of the screen with a title, a text field and a confirm button. */
class InputDialogBuilder private constructor() {
    fun create(context: Context) = Builder(context)

    class Builder(private val context: Context) {
        private var title = ""
        // Int.MAX_VALUE keeps the length filter from limiting input unless setMaxLength is called.
        private var maxLength = Int.MAX_VALUE
        private var defaultText = ""
        private var cancelable = true
        private var height = ViewGroup.LayoutParams.WRAP_CONTENT
        private var hint = ""
        private var confirmText = ""
        // With no listener, confirm does nothing and the dialog stays open.
        private var listener: InputListener? = null

        fun setTitle(title: String) = apply { this.title = title }
        fun setMaxLength(maxLength: Int) = apply { this.maxLength = maxLength }
        fun setDefaultText(text: String) = apply { defaultText = text }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        /** The height of the text field, in px. */
        fun setHeight(height: Int) = apply { this.height = height }
        fun setHint(hint: String) = apply { this.hint = hint }
        fun setConfirmText(text: String) = apply { confirmText = text }
        fun setListener(listener: InputListener) = apply { this.listener = listener }

        // Each call makes a new Dialog from the stored options, so one Builder can show several
        // dialogs.
        fun show(): Dialog {
            val dialog = Dialog(context, R.style.CustomDialog)
            val input = EditText(context).apply {
                id = R.id.input_dialog_text
                setText(defaultText)
                this.hint = this@Builder.hint
                filters = arrayOf(InputFilter.LengthFilter(maxLength))
                gravity = Gravity.TOP
            }
            val column = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setBackgroundResource(R.color.white)
                // setPadding takes pixels, so this padding looks different in size across screen
                // densities.
                setPadding(32, 32, 32, 32)
                addView(TextView(context).apply { text = title })
                // height applies to the text field only; the window itself wraps its content.
                addView(input, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
                addView(TextView(context).apply {
                    id = R.id.input_dialog_confirm
                    text = confirmText
                    gravity = Gravity.CENTER
                    setPadding(0, 24, 0, 24)
                    setOnClickListener { listener?.onConfirm(input.text.toString(), dialog) }
                })
            }
            dialog.setContentView(column)
            // With false, the back key does not close the dialog, so only the listener or the
            // caller can close it.
            dialog.setCancelable(cancelable)
            dialog.window?.apply {
                setGravity(Gravity.BOTTOM)
                // Full screen width, with the height taken from the content.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            dialog.show()
            return dialog
        }
    }

    companion object {
        val instance = InputDialogBuilder()
    }
}
