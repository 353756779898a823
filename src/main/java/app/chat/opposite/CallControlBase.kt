/*
 * Drives the user actions of a voice or video link room: back press, hang-up, cancel and reject,
 * camera and speaker switching, gifts and reporting the other user. Each action reads the current
 * state from the CallViewModel's linkType and linkInfo, starts a request through the view model
 * and observes the returned LiveData. Results land in companion helpers that take the instance as
 * an argument. Because they are companion members, they can reach the private report methods.
 * Failures escalate in a chain: a failed reject triggers a cancel, and a failed cancel hangs up
 * when a link id exists. Call-state observers hand their LiveData to ObserverUtils.remove on the
 * first result.
 */
package app.chat.opposite

import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.LiveData
import app.chat.conversation.BaseLinkRoomFragment
import app.valbenex.CallViewModel
import app.valbenex.ProfileViewModel
import com.abc.LinkType
import com.altaza.bean.AuchorBean
import com.altaza.kotlin.Status
import com.six.gift.GiftOuterClass
import core.chat.data.ObserverUtils
import core.chat.data.Resource
import core.chat.dialog.InputDialogBuilder
import core.chat.dialog.InputListener
import core.chat.dialog.ReportDialogBuilder
import core.chat.dialog.ReportDialogListener
import core.chat.dialog.item.ReportItem
import core.chat.ui.GiftRouter
import app.chat.util.ResourceUtils
import app.chat.util.ResourceUtils as StringUtils
import core.im.DialogHelper
import core.im.link.LinkControlListener
import xunyou.jianjia.com.R

/**
 * 视频通话控制抽象基类
 */
abstract class CallControlBase(
    protected val fragment: BaseLinkRoomFragment,
    protected val viewModel: CallViewModel,
    protected val promotionViewModel: ProfileViewModel
) : LinkControlListener {

    // ==================== LinkControlListener 通用实现 ====================

    override fun onBackPressed() {
        // The second element of the linkType pair picks the exit path. Both linkType and linkInfo
        // must hold values here, since they are read with !!.
        val state = viewModel.linkType.value!!.second
        when (state) {
            LinkType.TYPE_LINK_LINKED-> {
                // An established link goes through hangUp, which asks for confirmation before
                // quitting.
                hangUp(viewModel.linkInfo.value!!.linkId)
            }
            LinkType.TYPE_LINK_LINKING, LinkType.TYPE_LINK_CALL-> {
                // While still dialing, the outgoing call is withdrawn by its call id, not its link
                // id.
                cancelOutgoingCall(viewModel.linkInfo.value!!.callId)
            }
            LinkType.TYPE_LINK_WAIT_ANSWER-> {
                // An unanswered incoming call is rejected instead of cancelled.
                rejectIncomingCall(viewModel.linkInfo.value!!.callId)
            }
            else-> {
                // With no active call state, the screen is simply closed.
                closeActivity()
            }
        }
    }

    // ==================== 通用方法 ====================

    open fun cancelOutgoingCall(callId: Long) {
        val res = viewModel.cancelLink(callId)
        // observeForever keeps the observer alive without a lifecycle owner. onCancelCallResult
        // hands the LiveData to ObserverUtils.remove once a result arrives.
        res.observeForever { resource -> onCancelCallResult(this, res, resource) }
        viewModel.showTip("通话已取消")
        // The state moves to QUIT right away, before the server answers. A failed cancel is
        // handled later in onCancelCallResult.
        viewModel.updateLinkType(LinkType.TYPE_LINK_QUIT)
    }

    open fun rejectIncomingCall(callId: Long) {
        val res = viewModel.rejectLink(callId)
        // If the reject fails, onRejectCallResult falls back to cancelOutgoingCall with the same
        // call id, which may in turn hang up.
        res.observeForever { resource -> onRejectCallResult(this, callId, res, resource) }
        viewModel.updateLinkType(LinkType.TYPE_LINK_QUIT)
    }

    /**
     * Not open, so subclasses can call it but not replace it. Both paths of hangUp end here.
     */
    fun leaveCall(linkId: Long) {
        val res = viewModel.quitLink(linkId)
        // Observed with the fragment as owner, so delivery stops when the fragment is destroyed.
        // unobserveOnResult also removes it on the first result.
        res.observe(fragment) { resource -> unobserveOnResult(res, resource) }
        viewModel.updateLinkType(LinkType.TYPE_LINK_QUIT)
    }

    open fun closeActivity() {
        fragment.activity?.finish()
    }

    open fun switchCamera() {
        fragment.switchCamera()
    }

    open fun toggleSpeakerOutput() {
        // The new state is the inverse of the current one. For example, isSpeakerOn false gives
        // true and the speaker tip.
        val isSpeaker = !viewModel.linkInfo.value!!.isSpeakerOn
        if (isSpeaker) {
            viewModel.showTip("已选择扬声器播放")
        } else {
            viewModel.showTip("已选择听筒播放")
        }
        // Audio routing and the call UI are both updated with the same flag so they stay in step.
        viewModel.setSpeakerOutput(isSpeaker)
        viewModel.updateCallUi(speakerOn = isSpeaker)
    }

    open fun openGiftDialog() {
        // No dialog is shown when the fragment is not attached to an activity.
        val activity = fragment.activity ?: return
        val args = Bundle()
        val receiver = AuchorBean()
        // The receiver is built from the current link peer, and its uid is stored as a string.
        receiver.uid = viewModel.linkInfo.value!!.userId.toString()
        receiver.nickname = viewModel.linkInfo.value!!.nickname
        receiver.avatar = viewModel.linkInfo.value!!.avatar
        args.putParcelable("key_receiver", receiver)
        args.putLong("link_id", viewModel.linkInfo.value!!.linkId)
        // The send scene follows the call kind: video links use the video scene, all others the
        // audio scene.
        GiftRouter.instance.open(activity, args,
            if(viewModel.linkInfo.value!!.isVideo) GiftOuterClass.EnumGiftSendScene.ENUM_GIFT_SEND_SCENE_LINK_VIDEO else GiftOuterClass.EnumGiftSendScene.ENUM_GIFT_SEND_SCENE_LINK_AUDIO,)
    }

    open fun hangUp(linkId: Long) {
        // Only an established link needs the confirm dialog. In any other state the link is quit
        // immediately.
        if (viewModel.linkType.value!!.second == LinkType.TYPE_LINK_LINKED) {
            val activity = fragment.activity ?: return
            // The confirm lambda goes through quitCallFromObserver, which calls leaveCall with the
            // same link id.
            DialogHelper.showConfirm(activity) { quitCallFromObserver(this, linkId) }
        } else {
            leaveCall(linkId)
        }
    }

    open fun showReportOnly() {
        val callback = object : ReportDialogListener() {
            override fun onItemClick(item: ReportItem?, dialog: Dialog?) {
                dialog?.dismiss()
                val reportItem = item ?: return
                // Code 106 is the only option added below, and picking it opens the full reason
                // list.
                if (reportItem.code == 106) {
                    showReportDialogFromMenu(this@CallControlBase)
                }
            }
        }
        ReportDialogBuilder.instance
            .create(fragment.requireContext())
            .addOption(106, StringUtils.getString(R.string.im_report), ResourceUtils.getColor(R.color.color_red_FF5151))
            .setListener(callback)
            .show()
    }

    private fun showReportDialog() {
        val callback = object : ReportDialogListener() {
            override fun onItemClick(item: ReportItem?, dialog: Dialog?) {
                dialog?.dismiss()
                val reportItem = item ?: return
                // Code 5 is the free-text option. Every other code submits its own label as both
                // content and reason.
                if (reportItem.code != 5) {
                    submitReportFromDialog(this@CallControlBase, reportItem.content, reportItem.content)
                } else {
                    showOtherReasonFromDialog(this@CallControlBase, reportItem)
                }
            }
        }
        // Codes 1 to 4 and 6 submit directly. Code 5 is added last and opens the free-text input.
        ReportDialogBuilder.instance
            .create(fragment.requireContext())
            .addOption(1, StringUtils.getString(R.string.imchat_report_advertisement))
            .addOption(2, StringUtils.getString(R.string.imchat_report_pornographic))
            .addOption(3, StringUtils.getString(R.string.imchat_report_abuse))
            .addOption(4, StringUtils.getString(R.string.imchat_report_reaction))
            .addOption(6, StringUtils.getString(R.string.imchat_report_child))
            .addOption(5, StringUtils.getString(R.string.imchat_report_other))
            .setListener(callback)
            .show()
    }

    private fun showOtherReasonInput(reportItem: ReportItem?) {
        // Caps the typed reason at 300 characters.
        val maxLen = 300
        val callback = object : InputListener() {
            override fun onConfirm(content: String?, dialog: Dialog?) {
                // The base onConfirm runs before the report is submitted.
                super.onConfirm(content, dialog)
                // The chosen item's label becomes the content and the typed text the reason. A
                // null item gives a null content, which submitReport turns into an empty string.
                submitReportFromDialog(this@CallControlBase, reportItem?.content, content)
            }
        }
        InputDialogBuilder.instance
            .create(fragment.requireContext())
            .setTitle(StringUtils.getString(R.string.imchat_report_other_title))
            .setMaxLength(maxLen)
            .setDefaultText("")
            .setCancelable(true)
            .setHeight(ResourceUtils.getDimen(R.dimen.bottom_input_height))
            .setHint(StringUtils.getString(R.string.imchat_report_other_hint))
            .setConfirmText(StringUtils.getString(R.string.tip_commit))
            .setListener(callback)
            .show()
    }

    private fun submitReport(content: String?, reason: String?) {
        // Null content or reason is sent as empty strings. The observer is tied to the fragment
        // and shows a tip only on SUCCESS.
        viewModel.reportUser(content ?: "", reason ?: "")
            .observe(fragment) { resource -> onReportSuccess(this, resource) }
    }

    companion object{
        /**
         * The resource is ignored, so any result, success or failure, ends the observation.
         */
        fun unobserveOnResult(liveData: LiveData<*>, it: Resource<*>){
            ObserverUtils.remove(liveData)
        }

        fun quitCallFromObserver(callControlBase: CallControlBase,linkId: Long){
            callControlBase.leaveCall(linkId)
        }
        
        fun onRejectCallResult(callControlBase: CallControlBase,callId: Long,liveData: LiveData<*>,resource: Resource<*>){
            // For example, a reject that fails calls cancelOutgoingCall(callId). If that cancel
            // also fails and linkInfo has a non-zero linkId, onCancelCallResult hangs up that
            // link.
            if (resource.status != Status.SUCCESS) {
                callControlBase.cancelOutgoingCall(callId)
            }
            // Removal runs after the fallback, so every result ends this observation.
            ObserverUtils.remove(liveData)
        }

        fun onCancelCallResult(callControlBase: CallControlBase,liveData: LiveData<*>,resource: Resource<*>){
            // A missing linkInfo counts as link id 0, and 0 means there is no link to hang up.
            if (resource.status != Status.SUCCESS && (callControlBase.viewModel.linkInfo.value?.linkId ?: 0L)!= 0L) {
                callControlBase.hangUp(callControlBase.viewModel.linkInfo.value?.linkId ?: 0L)
            }
            ObserverUtils.remove(liveData)
        }

        fun showReportDialogFromMenu(callControlBase: CallControlBase){
            callControlBase.showReportDialog()
        }

        fun showOtherReasonFromDialog(callControlBase: CallControlBase,reportItem: ReportItem?){
            callControlBase.showOtherReasonInput(reportItem)
        }

        fun submitReportFromDialog(callControlBase: CallControlBase,content: String?,reason:String?){
            callControlBase.submitReport(content,reason)
        }

        fun onReportSuccess(callControlBase: CallControlBase,res: Resource<*>){
            // Failure shows nothing; only SUCCESS produces the tip.
            if (res.status == Status.SUCCESS) {
                callControlBase.viewModel.showTip(StringUtils.getString(R.string.imchat_report_success))
            }
        }
    }
}
