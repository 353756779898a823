/*
 * Handles the nearby list's two actions, each behind ActionChecks.canPerform. onChat opens the
 * chat screen with the user's id, nickname and avatar. onCard opens the user's page in
 * NaviHostActivity from the top activity. Each action logs its own analytics event after
 * navigating.
 */
package app.chat.opposite

import android.content.Context
import app.chat.common.ActionChecks
import app.chat.conversation.OppositeFragmentArgs
import app.core.activity.ActivityStack
import app.data.entity.nearby.NearbyData
import app.stats.EventUtils
import com.altaza.FragmentType
import com.altaza.ui.ImChatActivity
import tv.fenlenia.jiaoyou.ui.activity.NaviHostActivity

object NearbyActions : NearbyListener {

    override fun onChat(context: Context, nearbyData: NearbyData) {
        if (!ActionChecks.canPerform()) return

        // The chat starts from the given context, whereas onCard starts from the top activity.
        ImChatActivity.start(
            context,
            nearbyData.user.userId.toString(),
            nearbyData.user.nickname,
            nearbyData.user.avatar,
        )
        EventUtils.onEvent(
            "A_Home_city_hello",
            Pair("位置", "同城-搭讪"),
            Pair("事件类型", "click"),
        )
    }

    override fun onCard(context: Context, nearbyData: NearbyData) {
        if (!ActionChecks.canPerform()) return

        // With no top activity the page is skipped, but the click event is still logged.
        ActivityStack.getInstance().getTopActivity()?.let {
            NaviHostActivity
                .start(
                    it,
                    FragmentType.OPPOSITE_PAGE_TYPE,
                    OppositeFragmentArgs(
                        nearbyData.user.userId.toInt(),
                    ).toBundle(),
                )
        }
        EventUtils.onEvent(
            "A_Home_city_card",
            Pair("位置", "同城-卡片"),
            Pair("事件类型", "click"),
        )
    }
}
