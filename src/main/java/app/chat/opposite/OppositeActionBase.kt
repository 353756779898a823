/*
 * Handles the actions on another user's profile fragment: follow and unfollow, blacklist, report,
 * opening a chat and refreshing the page. Each action calls the ValbeNexViewModel and observes the
 * returned LiveData on the fragment's view lifecycle. Companion helpers then apply the result with
 * updateStatus or a toast, but only when it reports SUCCESS. The block menu leads either to the
 * report menu (code 106) or to the blacklist confirmation, which comes back through
 * BlacklistCallback into setBlacklisted. Reporting is skipped while fragment.isBlockedByUser() is
 * true.
 */
package app.chat.opposite

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import app.chat.conversation.ValbeNexActions
import app.valbenex.ValbeNexViewModel
import app.user.CommonUserLogic
import com.altaza.kotlin.Status
import com.altaza.ui.ImChatActivity
import app.chat.SayHelloPrefs
import core.chat.data.Resource
import core.chat.dialog.InputDialogBuilder
import core.chat.dialog.InputListener
import core.chat.dialog.ReportDialogBuilder
import core.chat.dialog.ReportDialogListener
import core.chat.dialog.item.ReportItem
import app.chat.util.ResourceUtils
import app.chat.util.ResourceUtils as StringUtils
import app.chat.util.ToastUtils
import core.im.DialogHelper
import tv.fenlenia.jiaoyou.ui.fragment.ValbeNexFragment
import xunyou.jianjia.com.R

/**
 * 业务实现：关注/取关、拉黑、举报、刷新页面
 */
abstract class OppositeActionBase(protected val fragment: ValbeNexFragment, protected val viewModel: ValbeNexViewModel) :
    ValbeNexActions {

    /** 刷新页面 */
    override fun refreshPage() {
        // Delegates the reload to the fragment.
        fragment.refreshFragment()
    }

    /** 设置拉黑状态 */
    fun setBlacklisted(blacklisted: Boolean) {
        // The view model receives the inverse of the requested state, so setBlacklisted(true)
        // calls blackStatusAdjust(false). onBlacklistChanged then stores the original value as
        // block.
        val liveData = viewModel.blackStatusAdjust(blacklisted.not())
        // Observed on the view lifecycle, so a result arriving after the view is destroyed is not
        // delivered.
        liveData.observe(fragment.viewLifecycleOwner) { res -> onBlacklistChanged(this,blacklisted, res) }
    }

    /** 刷新用户状态 */
    fun refreshUserState() {

        // Called by OppositeChatPresenter after a greeting has been sent successfully.
        viewModel.markChatRecently()
        viewModel.sayHelloMark()

    }

    /** 显示举报菜单 */
    fun showReportMenu() {
        // No report menu is shown while isBlockedByUser() is true; showOtherReasonInput applies
        // the same check.
        if (fragment.isBlockedByUser()) {
            return
        }
        val callback = object : ReportDialogListener() {
            override fun onItemClick(reportItem: ReportItem?, dialog: Dialog?) {
                dialog?.dismiss()
                if (reportItem == null) {
                    return
                }
                // Code 5 opens the free-text input. Any other code reports with the item's own
                // label as the reason.
                if (reportItem.code != 5) {
                    viewModel.doReportRequest(reportItem, reportItem.content)
                } else {
                    showOtherReasonFromMenu(this@OppositeActionBase, reportItem)
                }
            }
        }
        ReportDialogBuilder.instance.create(fragment.requireContext())
            .addOption(1, StringUtils.getString(R.string.imchat_report_advertisement))
            .addOption(2, StringUtils.getString(R.string.imchat_report_pornographic))
            .addOption(3, StringUtils.getString(R.string.imchat_report_abuse))
            .addOption(4, StringUtils.getString(R.string.imchat_report_reaction))
            .addOption(6, StringUtils.getString(R.string.imchat_report_child))
            .addOption(5, StringUtils.getString(R.string.imchat_report_other))
            .setListener(callback)
            .show()
    }

    /** 显示其他原因输入框 */
    fun showOtherReasonInput(reportItem: ReportItem?) {
        if (fragment.isBlockedByUser()) {
            return
        }
        val callback = object : InputListener() {
            override fun onConfirm(content: String?, dialog: Dialog?) {
                super.onConfirm(content, dialog)
                // The typed text is the reason, and the chosen item is passed as is.
                viewModel.doReportRequest(reportItem, content)
            }
        }
        InputDialogBuilder.instance.create(fragment.requireContext())
            .setTitle(StringUtils.getString(R.string.imchat_report_other_title))
            .setMaxLength(300)
            .setDefaultText("")
            .setCancelable(true)
            .setHeight(ResourceUtils.getDimen(R.dimen.bottom_input_height))
            .setHint(StringUtils.getString(R.string.imchat_report_other_hint))
            .setConfirmText(StringUtils.getString(R.string.tip_commit))
            .setListener(callback)
            .show()
    }

    override fun toggleFollow() {
        // Requires loaded user info, because both userInfo.value and its data are read with !!.
        val target = viewModel.userInfo.value!!.data!!
        // The current follow flag picks the request, so the same action follows or unfollows.
        if (target.isFollow) {
            val liveData = viewModel.unFollow()
            liveData.observe(fragment.viewLifecycleOwner) { res -> onUnfollowResult(this,res) }
        } else {
            val liveData = viewModel.onFollow()
            liveData.observe(fragment.viewLifecycleOwner) { res -> onFollowResult(this,res) }
        }
        // Chat is enabled immediately, without waiting for the follow or unfollow result.
        fragment.setChatEnabled(true)
    }

    override fun onHeaderClick() {
        val activity = fragment.activity ?: return
        // When reported is true, the greeting limit is checked with helloText first. The chat
        // opens only if openChatAfterCheck accepts the result.
        if (viewModel.reported) {
            val liveData = CommonUserLogic.isNotReachUpper(viewModel.helloText)
            liveData.observe(fragment.viewLifecycleOwner) { res -> openChatAfterCheck(activity,this,res) }
        } else {
            // A null userInfo opens the chat with a null user.
            ImChatActivity.start(activity, viewModel.userInfo.value?.data)
        }
    }

    override fun showBlockMenu(isBlack: Boolean) {
        val callback = object : ReportDialogListener() {
            override fun onItemClick(reportItem: ReportItem?, dialog: Dialog?) {
                dialog?.dismiss()
                if (reportItem == null) {
                    return
                }
                when (reportItem.code) {
                    106 -> showReportMenuFromCallback(this@OppositeActionBase)
                    107, 108 -> {
                        // Codes 107 and 108 share this branch, so isBlack, not the code, decides
                        // the direction. Unblocking runs at once, while blocking first asks for
                        // confirmation.
                        if (isBlack) {
                            setBlacklisted(false)
                        } else {
                            // On confirm, BlacklistCallback calls setBlacklisted(true).
                            DialogHelper.showConfirm(fragment.requireContext(), BlacklistCallback(this@OppositeActionBase)
                            )
                        }
                    }
                }
            }
        }
        val dialogBuilder = ReportDialogBuilder.instance.create(fragment.requireContext())
        // Only one blacklist option is added: 108 with the remove text when isBlack is true,
        // otherwise 107 with the add text.
        val optionText = if (isBlack) StringUtils.getString(R.string.remove_from_blacklist) else StringUtils.getString(R.string.pull_into_blacklist)
        val optionCode = if (isBlack) 108 else 107
        dialogBuilder.addOption(optionCode, optionText, ResourceUtils.getColor(R.color.color_gray_333333))
        // The report option 106 is always added, in red.
        dialogBuilder.addOption(106, StringUtils.getString(R.string.im_report), ResourceUtils.getColor(R.color.color_red_FF5151))
            .setListener(callback)
            .show()
    }

    companion object{
        fun showOtherReasonFromMenu(oppositeActionBase: OppositeActionBase,reportItem: ReportItem?){
            oppositeActionBase.showOtherReasonInput(reportItem)
        }

        fun showReportMenuFromCallback(oppositeActionBase: OppositeActionBase){
            oppositeActionBase.showReportMenu()
        }

        fun openChatAfterCheck(activity: FragmentActivity,oppositeActionBase: OppositeActionBase,checkRes: Resource<*>){
            // data must be exactly Boolean true. A failure or any other value shows the greeting
            // limit tips instead.
            if (checkRes.status == Status.SUCCESS && checkRes.data == true) {
                ImChatActivity.start(activity,oppositeActionBase.viewModel.userInfo.value?.data)
            } else {
                SayHelloPrefs.showLimitTips()
            }
        }

        fun onFollowResult(oppositeActionBase: OppositeActionBase,res: Resource<*>){
            // The local follow flag and toast change only on SUCCESS; a failure leaves the state
            // as it was.
            if (res.status == Status.SUCCESS) {
                oppositeActionBase.viewModel.updateStatus(follow = true)
                ToastUtils.show("关注成功")
            }
        }

        fun onUnfollowResult(oppositeActionBase: OppositeActionBase,res: Resource<*>){
            if (res.status == Status.SUCCESS) {
                oppositeActionBase.viewModel.updateStatus(follow = false)
                ToastUtils.show("取消关注")
            }
        }

        fun onBlacklistChanged(oppositeActionBase: OppositeActionBase,blacklisted: Boolean,res: Resource<*>){
            // On success the block status is set to the requested value, not the inverted one sent
            // to blackStatusAdjust.
            if (res.status == Status.SUCCESS) {
                oppositeActionBase.viewModel.updateStatus(block = blacklisted)
            }
        }
    }
}
