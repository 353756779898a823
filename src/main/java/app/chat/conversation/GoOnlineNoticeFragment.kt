/*
 * Shows a list of go-online notices from GoOnlineViewModel and reloads it on every resume.
 * onResume asks the view model to load notices, and the observer set up in initView then shows
 * either the empty stub or noticeContainer filled with one ItemGoOnlineView per notice. emptyView
 * is inflated from emptyStub the first time the list is empty. After that it is only shown or
 * hidden.
 */
package app.chat.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.altaza.kotlin.FragmentViewBinding
import app.chat.base.BaseFragment
import tv.fenlenia.jiaoyou.data.model.GoOnlineNotice
import tv.fenlenia.jiaoyou.databinding.FragmentNewGoOnlineNoticeBinding
import app.user.CommonUserLogic
import tv.fenlenia.jiaoyou.ui.view.ItemGoOnlineView
import tv.fenlenia.jiaoyou.viewmodel.GoOnlineViewModel
import app.chat.ui.DataViewModelFactory as ViewModelHelper

class GoOnlineNoticeFragment : BaseFragment() {

    /**
     * Stays null until the first empty result inflates the stub. It is reused after that.
     */
    var emptyView: View? = null

    val viewModel by viewModels<GoOnlineViewModel>({ this }) { ViewModelHelper }

    val binding: FragmentNewGoOnlineNoticeBinding by FragmentViewBinding(
        FragmentNewGoOnlineNoticeBinding::class.java,
        -1,
        false,
        this
    )

    override fun onResume() {
        super.onResume()
        // Reloading on each resume means that coming back to the screen refreshes the list through
        // the observer in initView.
        viewModel.loadNotices()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewModel.noticeList().observe(viewLifecycleOwner) { list ->
            if (isViewDestroyed()) return@observe
            // A null list and an empty list are both treated as having no data.
            if (list.isNullOrEmpty()) {
                onEmptyData()
            } else {
                showList()
                renderNotices(list)
            }
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    fun showList() {
        emptyView?.isVisible = false
        binding.noticeContainer.isVisible = true
    }

    fun renderNotices(goOnlineNoticeInfo: List<GoOnlineNotice>) {
        // Nothing is drawn while the fragment has no context. Otherwise the old rows are cleared
        // first, so repeated loads do not stack duplicate rows.
        context?.let { ctx ->
            binding.noticeContainer.removeAllViews()
            val recommendOnlineItemEntity = CommonUserLogic.recommendOnlineItem()
            // Every row shows the same tip text: the recommended item's description when there is
            // one, and the fixed default otherwise.
            val description = if (recommendOnlineItemEntity == null) {
                "他们刚刚上线了，快去打招呼吧！"
            } else {
                recommendOnlineItemEntity.description
            }
            for (noticeInfo in goOnlineNoticeInfo) {
                ItemGoOnlineView(ctx).run {
                    setMemberInfo(noticeInfo)
                    setTime(noticeInfo.time)
                    setTips(description)
                    binding.noticeContainer.addView(this)
                }
            }
        }
    }

    fun onEmptyData() {
        // A ViewStub can be inflated only once, so later empty results just make the already
        // inflated view visible again.
        emptyView?.let { it.isVisible = true } ?: run {
            emptyView = binding.emptyStub.inflate()
        }
        binding.noticeContainer.isVisible = false
    }

    companion object {
        fun newInstance(): GoOnlineNoticeFragment = GoOnlineNoticeFragment()
    }
}
