package app.account.login.state

import java.util.concurrent.atomic.AtomicBoolean

/** Whether the signed-in user is online to others: on in the foreground, restored in the background. */
object LoginStateManager {
    val isLogin = AtomicBoolean(false)

    fun login() {
        isLogin.set(true)
    }

    fun restoreLoginState() {
        isLogin.set(false)
    }
}
