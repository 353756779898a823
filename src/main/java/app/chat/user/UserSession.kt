package app.chat.user

import xunyou.jianjia.com.R

/**
 * The signed-in user. An empty user id means logged out. Gender is 1 for male, 2 for female.
 */
object UserSession {
    private var userId = ""
    private var gender = 0
    private var allowed = true

    /** [allowed] is false for an account that may not greet others. */
    fun login(userId: String, gender: Int = 0, allowed: Boolean = true) {
        this.userId = userId
        this.gender = gender
        this.allowed = allowed
    }

    fun logout() {
        userId = ""
    }

    fun getUserId(): String = userId

    fun isLoggedIn(): Boolean = userId.isNotEmpty()

    fun isAllowed(): Boolean = allowed

    fun getGender(): Int = gender

    fun isFemale(): Boolean = gender == 2

    /** The avatar shown for a user without one, by the signed-in user's gender. */
    fun getDefaultAvatar(): Int = if (isFemale()) R.drawable.default_avatar_female else R.drawable.default_avatar_male
}
