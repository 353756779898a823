/*
 * Robolectric tests of the one-to-one user chat: its title and input bar, a typed message sent
 * through the backend with a reply shown below it, blocking, the refund tip posted when the chat
 * price changes, the refund-tip rule itself, and the tips bar. Each test starts the backend and
 * logs in as 1001. tearDown logs out, clears the stored chat title and empties the Room databases
 * of both 1001 and 2001, because every message is stored once per owner and a send writes to both
 * sides.
 */
package chat.ui.fragment

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.await
import app.chat.SystemPrefs
import app.chat.user.UserSession
import app.chat.viewmodel.UserChatViewModel
import app.startBackend
import app.waitUntil
import backend.BackendServer
import com.abc.imchatui.R
import com.abc.immessage.ImMessageInfo
import com.abc.immessage.MessageSender
import com.abc.room.ImChatAccount
import com.abc.room.ImMessageRoomDatabase
import app.chat.message.MessageManager
import com.common.bean.ChatInfo
import com.common.bean.ChatText
import common.core.utils.ChatEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserChatFragmentTest {
    @Before
    fun setUp() {
        startBackend()
        UserSession.login("1001", gender = 1)
    }

    @After
    fun tearDown() {
        UserSession.logout()
        SystemPrefs.setChatTitle(null)
        // Room refuses clearAllTables on the main thread, so it runs on the IO dispatcher.
        runBlocking(Dispatchers.IO) { listOf("1001", "2001").forEach { ImMessageRoomDatabase.getInstance(it).clearAllTables() } }
    }

    private fun messages(owner: String, contact: String) =
        ImMessageRoomDatabase.getInstance(owner).imMessageDao().messages(contact)

    private fun BaseChatFragment.rowText(position: Int): String {
        val list = view(R.id.chat_listview) as RecyclerView
        // A row only has a view holder once the adapter contains it and the list has laid it out,
        // so both are polled before its text is read.
        waitUntil { list.adapter!!.itemCount > position && list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.message_content).text.toString()
    }

    @Test
    fun opensForTheUserWithTheNicknameAsTitle() {
        val chat = openChat()
        assertTrue(chat is UserChatFragment)
        assertEquals("小雨", (chat.view(R.id.text_title) as TextView).text.toString())
        assertEquals(android.view.View.VISIBLE, chat.view(R.id.keyBroadLayout).visibility)
    }

    @Test
    fun aTypedMessageIsSentStoredAndShownAndAReplyIsSeen() {
        val chat = openChat()
        val input = chat.view(R.id.et_editText) as EditText
        // The padding spaces check trimming: the row and both stored copies must hold the text
        // without them.
        input.setText(" 你好 ")
        chat.view(R.id.btn_Send).performClick()
        assertEquals("", input.text.toString())
        assertEquals("你好", chat.rowText(0))
        // Waits until the sender's single stored copy reaches status 1, so its fields are final
        // before they are checked.
        val sent = messages("1001", "2001").await { it?.singleOrNull()?.status == 1 }!!.single()
        assertEquals("1001" to 1, sent.fromUid to sent.msgType)
        assertEquals("你好", messages("2001", "1001").await { it?.size == 1 }!!.single().content)

        // A message from 2001 to contact 1001 acts as the reply, and it must show as the second
        // row under the sent one.
        MessageSender.instance.send(ImMessageInfo(contact = "1001", fromUid = "2001", content = "在的", msgType = 1, time = System.currentTimeMillis()))
        assertEquals("在的", chat.rowText(1))
    }

    @Test
    fun inputIsHiddenForABlockedUser() {
        BackendServer.state.blocks.add(1001L to 2001L)
        val chat = openChat()
        waitUntil { chat.view(R.id.keyBroadLayout).visibility == android.view.View.GONE }
    }

    @Test
    fun aChangedPriceStoresAndPostsOneRefundTipAndUpdatesTheAccount() {
        SystemPrefs.setChatTitle("对方回复后开始计费")
        // The backend price for 2001 differs from the account seeded below, and that difference
        // makes the chat post a tip on opening. The test then expects the tip, the stored message
        // and the account to all carry 50, not the seeded 30.
        BackendServer.state.chatPrices[2001] = 5
        val accounts = ImMessageRoomDatabase.getInstance("1001").imChatAccountDao()
        runBlocking(Dispatchers.IO) { accounts.insert(ImChatAccount("2001", 0, 30, 0)) }
        val posted = mutableListOf<Any?>()
        // Keeps the first value of every post on the message event, so the number of tips reaching
        // the bus can be counted.
        val listener = object : MessageManager.MessageListener<Any, Any> {
            override fun onMessageReceived(receiveType: Int, value1: Any?, value2: Any?) {
                posted.add(value1)
            }
        }
        // Registered before the chat opens so the tip posted during opening is not missed. It is
        // unregistered in finally because the manager outlives the test.
        MessageManager.instance.register(ChatEvents.messageEvent(), listener)
        try {
            val chat = openChat()
            waitUntil { posted.size == 1 }
            val tip = posted.single() as ImMessageInfo
            assertEquals(14 to 50L, tip.msgType to tip.price)
            assertEquals(listOf(14 to 50L), messages("1001", "2001").await { it?.size == 1 }!!.map { it.msgType to it.price })
            assertEquals(50L, runBlocking(Dispatchers.IO) { accounts.query("2001", 0)!!.price })
            assertEquals("对方回复后开始计费", chat.rowText(0))

            (chat.viewModel as UserChatViewModel).chatInfo.value = ChatInfo(ChatText(5, false), false)
            // The sleep gives a second tip time to appear before the counts are read.
            Thread.sleep(300)
            waitUntil { true }
            assertEquals(1, posted.size)
            assertEquals(1, messages("1001", "2001").await()!!.size)
        } finally {
            MessageManager.instance.unregister(ChatEvents.messageEvent(), listener)
        }
    }

    @Test
    fun onlySmallType13AmountsOutsideLocationsAreRefundTips() {
        // Built without being attached, since only isRefundTipMessage is called. Type 13 with
        // amount 20 counts, while amount 21, type 12 or a true second argument each rule it out.
        val chat = UserChatFragment()
        assertTrue(chat.isRefundTipMessage(ImMessageInfo(msgType = 13, amount = 20), false))
        assertFalse(chat.isRefundTipMessage(ImMessageInfo(msgType = 13, amount = 21), false))
        assertFalse(chat.isRefundTipMessage(ImMessageInfo(msgType = 12, amount = 5), false))
        assertFalse(chat.isRefundTipMessage(ImMessageInfo(msgType = 13, amount = 5), true))
    }

    @Test
    fun theTipsBarClosesOnItsCloseButton() {
        // With a title stored, the tips bar opens visible and shows it, and its left button hides
        // the bar.
        SystemPrefs.setChatTitle("对方回复后开始计费")
        val chat = openChat()
        val tips = chat.view(R.id.tipsLayout)
        assertEquals(android.view.View.VISIBLE, tips.visibility)
        assertEquals("对方回复后开始计费", (chat.view(R.id.btn_NetWorkSet) as TextView).text.toString())
        chat.view(R.id.btn_Left).performClick()
        assertEquals(android.view.View.GONE, tips.visibility)
    }
}
