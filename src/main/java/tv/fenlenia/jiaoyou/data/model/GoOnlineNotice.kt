package tv.fenlenia.jiaoyou.data.model

/** A user the signed-in user follows who has just come online, at [time]. */
data class GoOnlineNotice(val uid: Long, val nickname: String, val avatar: String, val age: Int, val time: Long)
