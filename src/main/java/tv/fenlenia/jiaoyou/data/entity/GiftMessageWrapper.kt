package tv.fenlenia.jiaoyou.data.entity

/** A gift received in a call: who sent how many of which. */
open class GiftMessageWrapper(val sender: String, val giftName: String, val count: Int = 1)

typealias GiftChatMsgConverter = GiftMessageWrapper
