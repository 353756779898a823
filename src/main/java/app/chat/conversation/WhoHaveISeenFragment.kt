/*
 * Shows the user's browse records in a BaseListFragment, supplying the view model, adapter,
 * divider, layout manager and layout it asks for through its create methods. Data is loaded once
 * when the fragment is created and refreshed on every resume while the list has rows. Tapping chat
 * on a row first passes the cleared ActionChecks guard, then asks CommonUserLogic.isNotReachUpper
 * about that uid. Only a SUCCESS result carrying true opens the chat screen; any other result
 * shows the limit tip.
 */
package app.chat.conversation

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.SayHelloPrefs
import app.chat.common.ActionChecks
import common.core.list.ui.base.BaseListFragment
import app.home.card.BrowseRecordAdapter
import app.chat.opposite.ItemListener
import app.data.model.BrowseRecord as BrowseRecordItem
import app.ui.widget.ListDivider
import app.user.CommonUserLogic
import app.viewmodel.BrowseRecordViewModel
import app.chat.ui.DataViewModelFactory as ViewModelFactory
import com.altaza.kotlin.Status
import com.altaza.ui.ImChatActivity
import xunyou.jianjia.com.R

/**
 * 我看过谁
 */
class WhoHaveISeenFragment : BaseListFragment<BrowseRecordItem, BrowseRecordAdapter, LinearLayoutManager, BrowseRecordViewModel>() {

    private val browseListener = object : ItemListener {
        override fun onChatClick(view: View, browseRecordItem: BrowseRecordItem) {
            if (!ActionChecks.canPerform()) return
            CommonUserLogic.isNotReachUpper(browseRecordItem.uid.toString())
                .observe(viewLifecycleOwner) {
                    if (it.status == Status.SUCCESS && it.data == true) {
                        ImChatActivity.start(view.context, browseRecordItem.uid.toString(), browseRecordItem.nickname, browseRecordItem.avatar)
                    } else {
                        SayHelloPrefs.showLimitTips()
                    }
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onViewCreated runs once per fragment instance, not again
        // each time the view is recreated.
        listViewModel().loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the swipe layout's background so whatever lies behind it shows through.
        listWrapper().swipeToLoadLayout.setBackground(null)
    }

    override fun onResume() {
        super.onResume()
        val size = listAdapter().dataCount()
        // An empty list is not refreshed, for example on the first resume, when the load started
        // in onCreate may still be pending. With any rows present, every resume refreshes.
        if (size != 0) listWrapper().refresh(false, false, true)
    }

    override fun createViewModel(): BrowseRecordViewModel = ViewModelFactory.browseRecordViewModel(this)

    override fun createAdapter(): BrowseRecordAdapter = BrowseRecordAdapter(listWrapper(), requireContext(), browseListener)

    override fun createItemDecoration(): RecyclerView.ItemDecoration = ListDivider()

    override fun createLayoutManager(): LinearLayoutManager = LinearLayoutManager(context)

    override fun layoutId(): Int = R.layout.fragment_who_have_i_seen

    companion object {
        fun newInstance() = WhoHaveISeenFragment()
    }
}
