/*
 * Test helpers that open the chat screen the way a real launch would, then look up views inside
 * the chat fragment it hosts.
 */
package chat.ui.fragment

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.altaza.ui.ImChatActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Opens the chat with [uid] as the app opens it and returns its fragment. */
fun openChat(uid: String = "2001", nickname: String = "小雨"): BaseChatFragment {
    val app = ApplicationProvider.getApplicationContext<Application>()
    ImChatActivity.start(app, uid, nickname, "")
    // Robolectric only records the intent that start fired, so the activity is built from that
    // recorded intent to keep its extras, and setup takes it to resumed.
    val activity = Robolectric.buildActivity(ImChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    return activity.supportFragmentManager.findFragmentById(android.R.id.content) as BaseChatFragment
}

fun BaseChatFragment.view(id: Int): View = requireView().findViewById(id)
