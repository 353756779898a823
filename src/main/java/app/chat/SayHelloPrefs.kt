/*
 * Keeps each user's greeting limits, counts, tip text and last time in a preference store, with
 * one cached store object per user id. getInstance creates and caches the store for an id.
 * showLimitTips reads the signed-in user's stored tip and shows it as a toast. The enabled flag
 * and last greeting time in the companion are held only in memory and are shared by every user.
 */
package app.chat

import android.text.TextUtils
import app.chat.user.UserSession
import app.chat.util.ToastUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * The store name is built from the user id, so each user's limits and counts are kept apart.
 */
class SayHelloPrefs(userId: String) : PreferenceStore("${userId} _say_hello_pref") {
    companion object {

        /**
         * 每日招呼上限
         */
        private val SAY_HELLO_DAY_UPPER_LIMIT = "SAY_HELLO_DAY_UPPER_LIMIT"

        /**
         * 今日招呼次数
         */
        private val SAY_HELLO_DAY_COUNT = "SAY_HELLO_DAY_COUNT"

        /**
         * 当前小时招呼上限
         */
        private val SAY_HELLO_HOUR_UPPER_LIMIT = "SAY_HELLO_HOUR_UPPER_LIMIT"

        /**
         * 当前小时招呼次数
         */
        private val SAY_HELLO_HOUR_COUNT = "SAY_HELLO_HOUR_COUNT"

        /**
         * 最后招呼时间
         */
        private val SAY_HELLO_LAST_TIME = "SAY_HELLO_LAST_TIME"

        private val instances: MutableMap<String, SayHelloPrefs> = ConcurrentHashMap()

        private val SAY_HELLO_LIMIT_TIPS = "SAY_HELLO_LIMIT_TIPS"

        /**
         * Not written to the store, so it is true again after each process start, whichever user
         * is signed in.
         */
        private var sayHelloEnabled = true

        private var lastSayHelloTime = 0L

        fun setSayHelloEnabled(sayHelloEnabled: Boolean) {
            Companion.sayHelloEnabled = sayHelloEnabled
        }

        fun isSayHelloEnabled(): Boolean {
            return sayHelloEnabled
        }

        fun getLastSayHelloTime(): Long {
            return lastSayHelloTime
        }

        fun setLastSayHelloTime(value: Long) {
            lastSayHelloTime = value
        }


        fun getInstance(userId: String): SayHelloPrefs {
            // The first lookup takes no lock when the store already exists. The second lookup
            // inside the lock stops two threads from each building a store for the same id.
            return instances[userId] ?: synchronized(this) {
                instances[userId] ?: SayHelloPrefs(userId).also { instances[userId] = it }
            }
        }

        
        fun showLimitTips() {
            val userId = UserSession.getUserId()
            val tips: String = getInstance(userId).getLimitTips()
            // An empty tip, which is the default before setLimitTips is called, falls through to
            // the fixed message.
            if (!TextUtils.isEmpty(tips)) {
                ToastUtils.show(tips)
                return
            }
            ToastUtils.show("当前已达主动招呼上限，请稍后再试")
        }

        /** Records, for the signed-in user, the link prepare that speed matching turned into a call. */
        fun markPrepareHandled(prepareId: Long) = getInstance(UserSession.getUserId()).putLong("LINK_PREPARE_HANDLED", prepareId)
    }

    /**
     * 每日招呼上限
     */
    fun setDayUpperLimit(value: Int) {
        putInt(SAY_HELLO_DAY_UPPER_LIMIT, value)
    }

    fun getDayUpperLimit(): Int {
        // Returns 0 until a limit is stored. The getters below likewise fall back to 0 or an empty
        // string.
        return getInt(SAY_HELLO_DAY_UPPER_LIMIT, 0)
    }

    /**
     * 今日招呼次数
     */
    fun setDayCount(value: Int) {
        putInt(SAY_HELLO_DAY_COUNT, value)
    }

    fun getDayCount(): Int {
        return getInt(SAY_HELLO_DAY_COUNT, 0)
    }

    /**
     * 当前小时招呼上限
     */
    fun setHourUpperLimit(value: Int) {
        putInt(SAY_HELLO_HOUR_UPPER_LIMIT, value)
    }

    fun getHourUpperLimit(): Int {
        return getInt(SAY_HELLO_HOUR_UPPER_LIMIT, 0)
    }

    /**
     * 当前小时招呼次数
     */
    fun setHourCount(value: Int) {
        putInt(SAY_HELLO_HOUR_COUNT, value)
    }

    fun getHourCount(): Int {
        return getInt(SAY_HELLO_HOUR_COUNT, 0)
    }

    fun setLimitTips(value: String) {
        putString(SAY_HELLO_LIMIT_TIPS, value)
    }

    fun getLimitTips(): String {
        return getString(SAY_HELLO_LIMIT_TIPS, "")
    }

    /**
     * 最后招呼时间
     */
    fun setLastTime(value: Long) {
        putLong(SAY_HELLO_LAST_TIME, value)
    }

    fun getLastTime(): Long {
        return getLong(SAY_HELLO_LAST_TIME, 0)
    }
}
