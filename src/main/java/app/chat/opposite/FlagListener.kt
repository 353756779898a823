/*
 * Has a single method, so a lambda taking a Boolean can implement it.
 */
package app.chat.opposite

fun interface FlagListener {
    fun onFlagChanged(flag: Boolean)
}
