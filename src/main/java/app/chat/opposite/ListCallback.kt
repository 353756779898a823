/*
 * Reports a finished load and changes to an enabled state.
 */
package app.chat.opposite

interface ListCallback {
    fun onLoaded()
    fun onEnabledChanged(enabled: Boolean)
}
