/*
 * Callbacks through which a dialog reports its result and button presses.
 */
package app.chat.dialog

interface DialogListener {
    fun onResult(value: Any?)

    fun onCancel()

    fun onConfirm()
}
