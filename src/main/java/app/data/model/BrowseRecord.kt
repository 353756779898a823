package app.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A profile the signed-in user has visited; a new visit replaces the older one. */
@Entity(tableName = "browse_record")
data class BrowseRecord(
    @PrimaryKey val uid: Long,
    val avatar: String,
    val nickname: String,
    val age: Int,
    val gender: Int,
    val updateTime: Long,
)
