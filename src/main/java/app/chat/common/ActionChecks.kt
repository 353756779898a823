package app.chat.common

import app.chat.user.UserSession

/** Whether a user action may go on: it needs a signed-in user. */
object ActionChecks {
    fun canPerform(): Boolean = UserSession.isLoggedIn()
}
