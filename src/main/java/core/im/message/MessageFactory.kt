package core.im.message

import com.abc.immessage.ImMessageInfo
import com.abc.immessage.createImMessage
import com.altaza.bean.AuchorBean
import com.altaza.imchat.bean.MsgPayType

object MessageFactory {
    /** A text message (type 1) to [to], paid as [payType]; [scene], [quote] and [extra] are not kept. */
    fun createTextMessage(to: AuchorBean, content: String, scene: Int, quote: String, extra: String, payType: MsgPayType): ImMessageInfo =
        to.createImMessage(content, 1).apply { this.payType = payType.value }
}
