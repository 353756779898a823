/*
 * Holds the two chat list event ids that RecommendFragment registers for and later unregisters.
 */
package app.chat.conversation

import common.core.utils.ChatEvents

object EventIds {
    val ids = arrayOf(ChatEvents.listRefreshEvent(), ChatEvents.listUpdateEvent())
}
