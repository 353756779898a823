/*
 * Call-room screen built on BaseLinkRoomFragment. It supplies the view models, a UserLinkControl
 * as listener, the layout and the small-window rectangle, and asks for the join, cancel and reject
 * message types. initView binds the nickname, link state, speaker and promotion views to
 * view-model data, and routes each button and the system back key to the control.
 * onMessageReceived turns a calling link into linked on a matching join. On a matching cancel or
 * reject it shows a tip and sets quit instead.
 */
package tv.fenlenia.jiaoyou.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.chat.conversation.BaseLinkRoomFragment
import app.chat.opposite.UserLinkControl
import app.chat.ui.DataViewModelFactory
import app.chat.util.DisplayUtils
import app.chat.util.MessageType
import app.valbenex.CallViewModel
import app.valbenex.OppositeUserViewModel
import app.valbenex.ProfileViewModel
import center.link.message.base.JoinCommandMessage
import center.link.message.business.CancelMessage
import center.link.message.business.RejectMessage
import com.abc.LinkType
import xunyou.jianjia.com.R

/** The call room with another user: the videos, the call's state and its controls. */
class UserLinkRoomFragment : BaseLinkRoomFragment() {
    lateinit var control: UserLinkControl
        private set

    override fun createViewModel(): CallViewModel = ViewModelProvider(this, DataViewModelFactory)[OppositeUserViewModel::class.java]

    override fun createPromotionViewModel() = ViewModelProvider(this)[ProfileViewModel::class.java]

    /**
     * The control is stored as it is created so initView and the buttons can reach it. Reading
     * control before createListener has run throws, since it is lateinit.
     */
    override fun createListener() = UserLinkControl(this, viewModel, promotionViewModel).also { control = it }

    /** Once linked, the own camera is a small window at the top right. */
    override fun getPlayerLayout(): Rect {
        // For example, with a 1080 px surface and dp2px at 3 px per dp, right is 1032 and the rect
        // is (732, 240, 1032, 690). That is a 100 by 150 dp window, 16 dp from the right and 80 dp
        // from the top. A missing surface counts as width 0.
        val right = (renderSurface?.width ?: 0) - DisplayUtils.dp2px(16f)
        return Rect(right - DisplayUtils.dp2px(100f), DisplayUtils.dp2px(80f), right, DisplayUtils.dp2px(230f))
    }

    override fun getExtraMessageTypes() =
        arrayOf(MessageType.joinCommandType(), MessageType.cancelCommandType(), MessageType.rejectCommandType())

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_user_link_room, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bindViews runs ahead of super.onViewCreated, so the base call already has the render
        // surface and both gift views.
        bindViews(view.findViewById(R.id.render_surface), view.findViewById(R.id.gift_alert), view.findViewById(R.id.gift_anim))
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val view = requireView()
        // Read once, so a later change to the remote user data does not update the nickname.
        view.findViewById<TextView>(R.id.link_nickname).text = viewModel.remoteUserData().value!!.nickname
        val state = view.findViewById<TextView>(R.id.link_state)
        viewModel.linkState().observe(viewLifecycleOwner) {
            // The pair's second value is the link type. Any type other than linked, quit included,
            // shows the calling text.
            state.setText(if (it.second == LinkType.TYPE_LINK_LINKED) R.string.link_linked else R.string.link_calling)
        }
        val speaker = view.findViewById<View>(R.id.link_speaker)
        viewModel.linkInfo.observe(viewLifecycleOwner) { speaker.isSelected = it.isSpeakerOn }
        val promotion = view.findViewById<View>(R.id.link_promotion)
        promotionViewModel.promotion.observe(viewLifecycleOwner) { promotion.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.closed.observe(viewLifecycleOwner) { if (it) control.closeActivity() }
        // Hang-up calls onBackPressed, the same path as the system back key, so both reach the
        // listener the same way. The gift and promotion buttons both open the gift dialog.
        mapOf(
            R.id.link_hangup to ::onBackPressed, R.id.link_speaker to control::toggleSpeakerOutput,
            R.id.link_switch_camera to control::switchCamera, R.id.link_gift to control::openGiftDialog,
            R.id.link_promotion to control::openGiftDialog, R.id.link_report to control::showReportOnly,
        ).forEach { (id, action) -> view.findViewById<View>(id).setOnClickListener { action() } }
        // Tied to viewLifecycleOwner, the callback is removed when the view is destroyed. Enabled
        // from the start, it takes back presses ahead of the activity's default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackPressed()
        })
    }

    override fun onBackPressed() = listener.onBackPressed()

    /** The other user answered, or the call was cancelled or rejected before that. */
    override fun onMessageReceived(receiveType: Int, value1: Any?, value2: Any?) {
        super.onMessageReceived(receiveType, value1, value2)
        // Only these three messages carry a prepare id; any other message stops here, after the
        // base class has handled it.
        val prepareId = when (value1) {
            is JoinCommandMessage -> value1.prepareId
            is CancelMessage -> value1.linkPrepareId
            is RejectMessage -> value1.linkPrepareId
            else -> return
        }
        // Checked after the base call and before the view models are touched, so a message that
        // arrives after the view is gone changes nothing.
        if (isViewDestroyed()) return
        val current = viewModel.linkState().value!!.second
        // For example, a join for prepare id 7 while this room waits on id 7 and is still calling
        // sets linked. The same join arriving again finds linked and is ignored. A cancel for id 8
        // belongs to another call and is ignored too.
        if (prepareId != viewModel.remoteUserData().value!!.prepareId ||
            current == LinkType.TYPE_LINK_LINKED || current == LinkType.TYPE_LINK_QUIT) return
        if (value1 is JoinCommandMessage) {
            viewModel.updateLinkType(LinkType.TYPE_LINK_LINKED)
        } else {
            // A reject shows the rejected tip and a cancel the cancelled tip; both end in quit.
            viewModel.showTip(getString(if (value1 is RejectMessage) R.string.link_rejected else R.string.link_cancelled))
            viewModel.updateLinkType(LinkType.TYPE_LINK_QUIT)
        }
    }
}
