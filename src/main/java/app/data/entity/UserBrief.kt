package app.data.entity

/** The user shown on a list item. */
data class UserBrief(val userId: Long, val nickname: String, val avatar: String)
