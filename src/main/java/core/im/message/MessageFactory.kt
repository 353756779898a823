package core.im.message

import com.altaza.bean.AuchorBean
import com.altaza.imchat.bean.MsgPayType

/** A text message to [to]; [scene] is a MsgSendScene value (1 a greeting). */
data class ChatMessage(
    val to: AuchorBean,
    val content: String,
    val scene: Int,
    val quote: String,
    val extra: String,
    val payType: MsgPayType,
)

object MessageFactory {
    fun createTextMessage(to: AuchorBean, content: String, scene: Int, quote: String, extra: String, payType: MsgPayType) =
        ChatMessage(to, content, scene, quote, extra, payType)
}
