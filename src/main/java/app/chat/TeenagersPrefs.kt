/*
 * Stores the teenagers mode flag. isTeenagersMode reads it from the store on every call, so it
 * never returns a stale value.
 */
package app.chat

/**
 * 青少年模式
 * */
object TeenagersPrefs : PreferenceStore("teenagers_mode_pref") {
    private val TEENAGERS_MODE = "TEENAGERS_MODE"

    private var teenagersMode: Boolean = false

    fun isTeenagersMode(): Boolean {
        teenagersMode = getBoolean(TEENAGERS_MODE, false)
        return teenagersMode
    }

    fun setTeenagersMode(mode: Boolean) {
        putBoolean(TEENAGERS_MODE, mode)
    }
}
