/*
 * Room storage for one user's message covers and visited profiles: one entity table per kind, each
 * with its own DAO, in a version 1 database. getInstance opens one database per user id and keeps
 * it in a synchronized map. Each database is built on first request, with a file name derived from
 * the id.
 */
package tv.fenlenia.jiaoyou.data.db

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase
import app.chat.config.AppConfig
import app.data.model.BrowseRecord

/** The last message exchanged with one user. */
@Entity(tableName = "message_cover")
data class MessageCover(@PrimaryKey val uid: String, val content: String, val updateTime: Long)

/**
 * REPLACE on insert overwrites the row of an existing uid, so each uid keeps only its latest
 * cover.
 */
@Dao
interface MessageCoverDao {
    /**
     * Returns null when no cover is stored for the uid.
     */
    @Query("SELECT * FROM message_cover WHERE uid = :uid")
    suspend fun findCover(uid: String): MessageCover?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cover: MessageCover)
}

@Dao
interface BrowseRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(record: BrowseRecord)

    /**
     * Every row is returned, newest updateTime first, with no limit.
     */
    @Query("SELECT * FROM browse_record ORDER BY updateTime DESC")
    suspend fun all(): List<BrowseRecord>
}

/**
 * The signed-in user's local store: message covers and the profiles this user has visited. Each
 * user id has its own database file.
 */
@Database(entities = [MessageCover::class, BrowseRecord::class], version = 1, exportSchema = false)
abstract class MessageCoverRoomDatabase : RoomDatabase() {
    abstract fun dao(): MessageCoverDao

    abstract fun browseRecordDao(): BrowseRecordDao

    companion object {
        private val instances = mutableMapOf<String, MessageCoverRoomDatabase>()

        /**
         * Synchronized, so two threads asking for the same id at once cannot build two database
         * objects for one file. Entries stay in the map for the life of the process.
         */
        @Synchronized
        fun getInstance(userId: String): MessageCoverRoomDatabase = instances.getOrPut(userId) {
            // For example, user id 42 opens the file message_cover_42.db.
            Room.databaseBuilder(AppConfig.getContext(), MessageCoverRoomDatabase::class.java, "message_cover_$userId.db")
                .build()
        }
    }
}
