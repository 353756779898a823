package tv.fenlenia.jiaoyou.data.entity

/** Rows of the call records list. */
sealed class SealedCallRecordItem {
    /** One call with [receiverInfo], by video or voice. */
    data class CallRecordItem(val receiverInfo: ReceiverInfo, val mode: MODE) : SealedCallRecordItem() {
        enum class MODE { MODE_VIDEO, MODE_AUDIO }
    }

    data class ReceiverInfo(
        val userId: Long, val role: Int, val nickname: String, val gender: Int, val avatar: String, val age: Int,
    )
}
