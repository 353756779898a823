package app.chat

/** Per-user flags of the own profile page. */
class UserPrefs private constructor(userId: String) : PreferenceStore("${userId}_user_pref") {
    fun hasShownProfileTip(): Boolean = getBoolean("PROFILE_TIP_SHOWN", false)

    /** Whether speed matching waits in the small window rather than its page. */
    fun isSmallWindowEnabled(): Boolean = getBoolean("SMALL_WINDOW", true)

    companion object {
        private val instances = mutableMapOf<String, UserPrefs>()

        @Synchronized
        fun get(userId: String): UserPrefs = instances.getOrPut(userId) { UserPrefs(userId) }
    }
}
