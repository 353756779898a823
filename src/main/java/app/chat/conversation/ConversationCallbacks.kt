package app.chat.conversation

import android.view.View

/** The message list, as its host sees it. */
interface ConversationCallbacks {
    fun onNotify()
}

/** A screen whose order the host's sort button [v] chooses. */
interface RankSelectCallbacks {
    fun bindRankSelector(v: View)
}
