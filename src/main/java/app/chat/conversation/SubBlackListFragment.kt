/*
 * Lists blocked users with BlackListAdapter and BlackListViewModel on top of BaseListFragment.
 * Tapping cancel on a row asks the view model to remove that user. The fragment then reloads the
 * whole list through the wrapper when removeResult reports true, so the removed row disappears
 * only after that refresh.
 */
package app.chat.conversation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import common.core.list.ui.base.BaseListFragment
import app.model.entity.BlackItem as BlackListItem
import app.home.card.BlackListAdapter
import app.home.card.BlackListHolder.BlackListListener
import tv.fenlenia.jiaoyou.viewmodel.BlackListViewModel
import app.chat.ui.DataViewModelFactory as BlackListViewModelHelper
import xunyou.jianjia.com.R

class SubBlackListFragment : BaseListFragment<BlackListItem, BlackListAdapter, LinearLayoutManager, BlackListViewModel>() {
    override fun createAdapter(): BlackListAdapter {
        return BlackListAdapter(listWrapper(), requireContext(), blackListListener)
    }

    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(context)
    }

    override fun createViewModel(): BlackListViewModel {
        return BlackListViewModelHelper.blackListViewModel(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listWrapper().swipeToLoadLayout.background = null
        // Only a true result triggers the refresh, while false or null leaves the list as it is.
        // The observer is bound to the view lifecycle, so it is removed along with the view.
        listViewModel().removeResult().observe(viewLifecycleOwner, Observer {
            if (it == true) {
                listWrapper().refresh(false, false, true)
            }
        })
    }

    /**
     * Handed to the adapter in createAdapter. The removal request carries only the row's userId.
     */
    val blackListListener = object : BlackListListener {
        override fun onCancelClick(view: View, blackListItem: BlackListItem) {
            listViewModel().removeFromBlackList(blackListItem.userId)
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_sub_black_list
    }

    companion object {
        @JvmField
        val TAG = "SubBlackListFragment"
    }
}
