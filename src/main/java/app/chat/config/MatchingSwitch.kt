package app.chat.config

import app.chat.TeenagersPrefs

/** Whether speed matching may start: not in the teenager mode. */
object MatchingSwitch {
    fun isEnabled(): Boolean = !TeenagersPrefs.isTeenagersMode()
}
