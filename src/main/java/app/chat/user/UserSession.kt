package app.chat.user

/**
 * The signed-in user. An empty user id means logged out.
 */
object UserSession {
    private var userId = ""
    private var allowed = true

    /** [allowed] is false for an account that may not greet others. */
    fun login(userId: String, allowed: Boolean = true) {
        this.userId = userId
        this.allowed = allowed
    }

    fun logout() {
        userId = ""
    }

    fun getUserId(): String = userId

    fun isLoggedIn(): Boolean = userId.isNotEmpty()

    fun isAllowed(): Boolean = allowed
}
