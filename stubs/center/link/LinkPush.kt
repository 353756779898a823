/* Stand-in for the server's push of link messages to this device, which is not part of this project: the backend stand-in calls it in-process and it delivers through the app's MessageManager. */
package center.link

import app.chat.message.MessageManager

object LinkPush {
    fun push(type: Int, message: Any) = MessageManager.instance.sendMessage(type, message, null)
}
