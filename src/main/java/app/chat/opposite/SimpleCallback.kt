/*
 * Has one method with no arguments, so a plain lambda can implement it.
 */
package app.chat.opposite

fun interface SimpleCallback {
    fun onSync()
}
