/*
 * Handles the two anchor card actions, each behind the ActionChecks.canPerform guard. One opens
 * the user's page in NaviHostActivity from the current top activity, and the other opens a chat.
 * Each action logs its own analytics event.
 */
package app.chat.opposite

import android.content.Context
import app.chat.common.ActionChecks
import app.chat.conversation.OppositeFragmentArgs
import app.core.activity.ActivityStack
import app.data.entity.anchor.AnchorItem
import app.stats.EventUtils
import com.altaza.FragmentType
import com.altaza.ui.ImChatActivity
import tv.fenlenia.jiaoyou.ui.activity.NaviHostActivity

object AnchorActions : AnchorListener {

    override fun onPictureDetail(context: Context, anchorItem: AnchorItem) {
        if (!ActionChecks.canPerform()) return

        // With no activity on the stack the page is not opened, but the event below is still
        // logged.
        ActivityStack.getInstance().getTopActivity()?.let {
            NaviHostActivity.start(
                it,
                FragmentType.OPPOSITE_PAGE_TYPE,
                OppositeFragmentArgs(anchorItem.user.userId.toInt()).toBundle(),
            )
        }
        EventUtils.onEvent(
            "A_Home_recommend_picture",
            Pair("位置", "推荐-图像"),
            Pair("事件类型", "click"),
        )
    }

    override fun onTalk(context: Context, anchorItem: AnchorItem) {
        if (!ActionChecks.canPerform()) return

        EventUtils.onEvent(
            "A_Home_recommend_talk",
            Pair("位置", "推荐-聊一聊"),
            Pair("事件类型", "click"),
        )
        ImChatActivity.start(
            context,
            anchorItem.user.userId.toString(),
            anchorItem.user.nickname,
            anchorItem.user.avatar,
        )
    }
}
