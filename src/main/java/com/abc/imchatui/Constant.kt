package com.abc.imchatui

/** The chat module's constants. */
object Constant {
    /** A way to order the message list, named by the string [name]. */
    data class RankItem(val type: Int, val name: Int)

    /** The message list's orders: by the last message's time, or online users first. */
    object MsgRankType {
        const val TIME_RANK_TYPE = 0
        const val ONLINE_RANK_TYPE = 1

        val items = listOf(RankItem(TIME_RANK_TYPE, R.string.message_rank_time), RankItem(ONLINE_RANK_TYPE, R.string.message_rank_online))
    }
}
