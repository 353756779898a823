/*
 * Stores and lists visited profiles in the signed-in user's database, which is looked up again on
 * each call.
 */
package app.data.repository

import app.chat.user.UserSession
import app.data.model.BrowseRecord
import tv.fenlenia.jiaoyou.data.db.MessageCoverRoomDatabase

class BrowseRecordRepository private constructor() {
    private fun dao() = MessageCoverRoomDatabase.getInstance(UserSession.getUserId()).browseRecordDao()

    suspend fun insert(record: BrowseRecord) = dao().insert(record)

    suspend fun getAll(): List<BrowseRecord> = dao().all()

    companion object {
        val instance = BrowseRecordRepository()
    }
}
