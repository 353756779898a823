/*
 * Holds chat settings in one object shared across the whole process. Title, tips, notice and hint
 * are null until set. The two Long values start from what the store last saved, or 0 if nothing
 * was saved.
 */
package app.chat

/**
 * The set methods change only the in-memory value. The update methods also persist it through
 * saveLong, so only those values survive a restart, where they are loaded back.
 */
object SystemPrefs : PreferenceStore("system_pref") {
    private val CHAT_FREE_MIN_INTIMACY = "CHAT_FREE_MIN_INTIMACY"
    private val NOT_REPLY_SECOND_MINUTES = "NOT_REPLY_SECOND_MINUTES"

    private var chatTitle: String? = null
    private var chatTips: String? = null
    private var chatNotice: String? = null
    private var chatHint: String? = null
    /**
     * Read from the store once, when the object is first initialized; after that only the setters
     * change it.
     */
    private var chatFreeMinIntimacy: Long = getLong(CHAT_FREE_MIN_INTIMACY, 0)
    private var notReplySecondMinutes: Long = getLong(NOT_REPLY_SECOND_MINUTES, 0)

    fun getChatFreeMinIntimacy(): Long = chatFreeMinIntimacy

    fun getNotReplySecondMinutes(): Long = notReplySecondMinutes

    fun setNotReplySecondMinutes(value: Long) {
        notReplySecondMinutes = value
    }

    fun getChatTitle(): String? {
        return chatTitle
    }

    fun getChatNotice(): String? {
        return chatNotice
    }

    fun getChatHint(): String? {
        return chatHint
    }

    fun getChatTips(): String? {
        return chatTips
    }

    fun setChatFreeMinIntimacy(value: Long) {
        chatFreeMinIntimacy = value
    }

    suspend fun updateChatFreeMinIntimacy(value: Long) {
        // The memory value is set before saveLong, so getChatFreeMinIntimacy returns the new value
        // even while the save is suspended. Being suspend, this must be called from a coroutine.
        setChatFreeMinIntimacy(value)
        saveLong(CHAT_FREE_MIN_INTIMACY, value)
    }

    fun setChatTitle(value: String?) {
        chatTitle = value
    }

    fun setChatNotice(value: String?) {
        chatNotice = value
    }

    fun setChatHint(value: String?) {
        chatHint = value
    }

    fun setChatTips(value: String?) {
        chatTips = value
    }

    suspend fun updateNotReplySecondMinutes(value: Long) {
        setNotReplySecondMinutes(value)
        saveLong(NOT_REPLY_SECOND_MINUTES, value)
    }


}
