package app.user

import app.chat.PreferenceStore

/** The busy-state settings of the online status menu; set both, then commit. */
object BusyStatusStore : PreferenceStore("busy_status_pref") {
    private var checkDuration = 0
    private var relationNums = 0

    fun setCheckDuration(value: Int) {
        checkDuration = value
    }

    fun setRelationNums(value: Int) {
        relationNums = value
    }

    fun getCheckDuration(): Int = getInt("CHECK_DURATION", 0)

    fun getRelationNums(): Int = getInt("RELATION_NUMS", 0)

    fun commit() {
        putInt("CHECK_DURATION", checkDuration)
        putInt("RELATION_NUMS", relationNums)
    }
}
