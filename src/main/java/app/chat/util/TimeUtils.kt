package app.chat.util

import java.util.Calendar

object TimeUtils {
    /** Whether [time] falls on today's date. */
    fun isSameDay(time: Long): Boolean = sameAsNow(time, Calendar.DAY_OF_YEAR)

    /** Whether [time] falls in the current hour of today. */
    fun isSameHour(time: Long): Boolean = sameAsNow(time, Calendar.DAY_OF_YEAR) && sameAsNow(time, Calendar.HOUR_OF_DAY)

    private fun sameAsNow(time: Long, field: Int): Boolean {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = time }
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(field) == then.get(field)
    }
}
