package tv.fenlenia.jiaoyou.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.chat.conversation.ConversationFragment
import app.chat.conversation.NearbyFragment
import app.chat.conversation.RankSelectCallbacks
import app.chat.conversation.RecommendFragment
import app.databinding.StreamMainFragmentBinding
import app.user.CommonUserLogic
import kotlinx.coroutines.launch
import xunyou.jianjia.com.R

/** The launcher: the home screens, switched by the bottom tabs, and the matching small window. */
class StreamMainActivity : AppCompatActivity() {
    lateinit var binding: StreamMainFragmentBinding
        private set

    /** The home screen of each tab, in tab order. */
    private val tabScreens: List<() -> Fragment> = listOf(::RecommendFragment, ::NearbyFragment, ::ConversationFragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.stream_main_fragment)
        binding.mainBottomTab.setOnTabSelectedListener(::showTab)
        // the sort button chooses the order of the message list
        findViewById<View>(R.id.iv_sort_select).setOnClickListener { v ->
            (supportFragmentManager.findFragmentByTag("tab2") as? RankSelectCallbacks)?.bindRankSelector(v)
        }
        binding.mainBottomTab.select(0)
        lifecycle.addObserver(AnchorMatchingPage(this, binding.rootLayout))
        lifecycleScope.launch { CommonUserLogic.checkIsShowTeenagerTips(this@StreamMainActivity) }
    }

    /** Shows the screen of tab [index], made on first use and kept while hidden. */
    private fun showTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        tabScreens.indices.forEach { i ->
            val screen = supportFragmentManager.findFragmentByTag("tab$i")
            when {
                i == index && screen == null -> transaction.add(R.id.main_fragment_id, tabScreens[i](), "tab$i")
                i == index -> transaction.show(screen!!)
                screen != null -> transaction.hide(screen)
            }
        }
        transaction.commitNow()
        findViewById<View>(R.id.iv_sort_select).isVisible = supportFragmentManager.findFragmentByTag("tab$index") is RankSelectCallbacks
        // the screens learn which one the user sees, as in a pager
        tabScreens.indices.forEach { supportFragmentManager.findFragmentByTag("tab$it")?.userVisibleHint = it == index }
    }
}
