/*
 * Adds the outgoing actions to the profile page: starting a video call and sending a greeting. A
 * video click requests a link from LinkRepository. On success it starts the call screen through
 * CallNavigator, using the room data from the returned CallInfo. A greeting click fetches a text
 * from the view model and sends it as a text message. Once the message is sent, it refreshes the
 * user state and shows a toast.
 */
package app.chat.opposite

import androidx.lifecycle.LiveData
import app.valbenex.ValbeNexViewModel
import com.abc.LinkType
import com.altaza.bean.AuchorBean
import com.altaza.imchat.FromType
import com.altaza.imchat.TYPE
import com.altaza.imchat.bean.MsgPayType
import com.altaza.kotlin.Status
import core.CallInfo
import core.CallNavigator
import core.LinkRepository
import core.chat.FreeCardManager
import app.chat.common.ActionChecks as LoginGuard
import core.chat.data.ObserverUtils
import core.chat.data.Resource
import app.chat.user.UserSession
import app.chat.util.ToastUtils
import core.im.message.MessageFactory
import com.abc.immessage.MessageSender
import app.passport.rpc.RandomGetSayHelloTextRes as GreetingResponse
import tv.fenlenia.jiaoyou.ui.fragment.ValbeNexFragment

/**
 * 业务实现：视频通话、招呼语发送
 */
class OppositeChatPresenter(fragment: ValbeNexFragment, viewModel: ValbeNexViewModel) :
    OppositeActionBase(fragment, viewModel) {

    /** 发送招呼语 */
    private fun sendGreeting(content: String) {
        // Requires loaded user info, read with !!.
        val user = viewModel.userInfo.value!!.data!!
        val freeCard = FreeCardManager.instance.getCardInfo(UserSession.getUserId())
        // A free message card is used while the current user has any left. For example, a
        // remainingCount of 0 falls back to the fixed greeting pay type.
        val payType = if (freeCard.remainingCount > 0)
            MsgPayType.PAY_TYPE_USE_FREE_MESSAGE_CARD else MsgPayType.PAY_TYPE_FIXED_SAY_HELLO
        val textMsg = MessageFactory.createTextMessage(user, content, 1, "", "", payType)
        val liveData = MessageSender.instance.send(textMsg)
        // Observed forever, then removed in onGreetingSent after the first result, whatever its
        // status.
        liveData.observeForever { res -> onGreetingSent(this, liveData, res) }
    }

    override fun onVideoClick() {
        // Both click handlers stop silently when the login guard refuses.
        if(!LoginGuard.canPerform()){
            return
        }
        val author = viewModel.userInfo.value!!.data!!
        // uid is a string parsed to Long, and toLong throws for non-numeric text. If requestLink
        // returns null, nothing is observed.
        val liveData = LinkRepository.instance.requestLink(author.uid.toLong(), TYPE.LINK_VIDEO, FromType.HOME_PAGE)
        liveData?.observe(fragment.viewLifecycleOwner) {
            res -> sendCallInvite(author, res)
        }
    }

    override fun onGreetClick() {
        if(!LoginGuard.canPerform()){
            return
        }
        if (!UserSession.isAllowed()) {
            return
        }
        val resourceData = viewModel.getSayHelloText()
        resourceData.observe(fragment.viewLifecycleOwner){res -> onGreetingTextLoaded(this,res)}
    }

    companion object{
        fun sendCallInvite(user:AuchorBean,res: Resource<*>){
            // Results other than SUCCESS do nothing. On success, data must be a CallInfo, whose
            // linkId, roomId and channelId feed the call screen.
            if (res.status == Status.SUCCESS) {
                CallNavigator.instance.startCall(
                    2, LinkType.TYPE_LINK_CALL, UserSession.getUserIdLong(),
                    2, user.uid.toLong(), user.nickname,
                    user.gender, user.avatar, user.age, (res.data!! as CallInfo).linkId,
                    true, (res.data!! as CallInfo).roomId,
                    (res.data!! as CallInfo).channelId)
            }
        }

        fun onGreetingTextLoaded(presenter: OppositeChatPresenter, res: Resource<GreetingResponse?>){
            if (res.status == Status.SUCCESS) {
                // A missing text is sent as an empty message.
                presenter.sendGreeting(res.data?.text ?: "")
            }
        }

        fun onGreetingSent(presenter: OppositeChatPresenter, liveData: LiveData<*>, res: Resource<*>){
            if (res.status == Status.SUCCESS) {
                // The recent-chat and greeting marks are set only after a successful send.
                presenter.refreshUserState()
                ToastUtils.show("搭讪成功,静候佳音")
            }
            ObserverUtils.remove(liveData)
        }
    }
}
