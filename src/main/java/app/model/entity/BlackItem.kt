package app.model.entity

/** A user the signed-in user has blocked. */
data class BlackItem(val userId: Long, val nickname: String, val avatar: String)
