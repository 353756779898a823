package com.abc.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Database
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.Update
import app.chat.config.AppConfig
import com.abc.immessage.ImMessageInfo

/** What the signed-in user pays in the chat with [contact]: [price] is ten times the chat's price. */
@Entity(tableName = "im_chat_account", primaryKeys = ["contact", "type"])
data class ImChatAccount(var contact: String, var type: Int, var price: Long, var updateTime: Long)

@Dao
interface ImMessageDao {
    @Insert
    fun insert(message: ImMessageInfo): Long

    @Update
    fun update(message: ImMessageInfo)

    @Query("SELECT * FROM im_message WHERE contact = :contact ORDER BY time, id")
    fun messages(contact: String): LiveData<List<ImMessageInfo>>

    /** The last message of each chat, latest first. */
    @Query("SELECT * FROM im_message WHERE id IN (SELECT MAX(id) FROM im_message GROUP BY contact) ORDER BY time DESC")
    fun lastMessages(): LiveData<List<ImMessageInfo>>

    @Query("SELECT * FROM im_message WHERE id IN (SELECT MAX(id) FROM im_message GROUP BY contact) ORDER BY time DESC")
    fun lastMessageList(): List<ImMessageInfo>

    @Query("DELETE FROM im_message WHERE contact = :contact")
    fun deleteChat(contact: String)
}

@Dao
interface ImChatAccountDao {
    @Query("SELECT * FROM im_chat_account WHERE contact = :contact AND type = :type")
    fun query(contact: String, type: Int): ImChatAccount?

    @Insert
    fun insert(account: ImChatAccount)

    @Update
    fun update(account: ImChatAccount)
}

/** A user's IM store: the messages of each chat and the chat accounts. Each user id has its own file. */
@Database(entities = [ImMessageInfo::class, ImChatAccount::class], version = 1, exportSchema = false)
abstract class ImMessageRoomDatabase : RoomDatabase() {
    abstract fun imMessageDao(): ImMessageDao

    abstract fun imChatAccountDao(): ImChatAccountDao

    companion object {
        private val instances = mutableMapOf<String, ImMessageRoomDatabase>()

        @Synchronized
        fun getInstance(userId: String): ImMessageRoomDatabase = instances.getOrPut(userId) {
            Room.databaseBuilder(AppConfig.getContext(), ImMessageRoomDatabase::class.java, "im_message_$userId.db").build()
        }
    }
}
