package app.chat.conversation

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.chat.ext.ClickGuard
import app.waitUntil
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.fenlenia.jiaoyou.ui.activity.StreamMainActivity
import xunyou.jianjia.com.R
import java.time.Duration

/** The launcher on home tab [tab]; its screen once its list has loaded. */
fun openHomeTab(tab: Int): Pair<ActivityController<StreamMainActivity>, Fragment> {
    val main = Robolectric.buildActivity(StreamMainActivity::class.java).setup()
    if (tab != 0) main.get().binding.mainBottomTab.getChildAt(tab).performClick()
    val screen = main.get().supportFragmentManager.findFragmentByTag("tab$tab")!!
    waitUntil { holders(screen).isNotEmpty() }
    return main to screen
}

/** The holders the list shows. */
fun holders(screen: Fragment): List<RecyclerView.ViewHolder> {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
    val list = screen.view?.findViewById<RecyclerView>(R.id.swipe_target) ?: return emptyList()
    return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
}

/** Lets the click guard take the next click. */
fun afterAPause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

/** Forgets the last click, which a test of before may have made at this test's clock time. */
fun resetClickGuard() = ClickGuard::class.java.getDeclaredField("last").run {
    isAccessible = true
    setLong(null, -1000L)
}
