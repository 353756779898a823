package app.chat.user

import xunyou.jianjia.com.R

/**
 * The signed-in user. An empty user id means logged out. Gender is 1 for male, 2 for female.
 */
object UserSession {
    private var userId = ""
    private var gender = 0
    private var allowed = true
    private var anchor = false
    private var verified = false

    /** [allowed] is false for an account that may not greet others; an anchor takes calls. */
    fun login(userId: String, gender: Int = 0, allowed: Boolean = true, anchor: Boolean = false, verified: Boolean = false) {
        this.userId = userId
        this.gender = gender
        this.allowed = allowed
        this.anchor = anchor
        this.verified = verified
    }

    fun logout() {
        userId = ""
    }

    fun getUserId(): String = userId

    fun getUserIdLong(): Long = userId.toLongOrNull() ?: 0L

    fun isAnchor(): Boolean = anchor

    fun isVerified(): Boolean = verified

    fun isLoggedIn(): Boolean = userId.isNotEmpty()

    fun isAllowed(): Boolean = allowed

    fun getGender(): Int = gender

    fun isFemale(): Boolean = gender == 2

    /** The avatar shown for a user without one, by the signed-in user's gender. */
    fun getDefaultAvatar(): Int = if (isFemale()) R.drawable.default_avatar_female else R.drawable.default_avatar_male
}
