/*
 * Tests CommonUserLogic against the local backend, with user 1001 signed in as gender 1. It covers
 * the greeting limit check, the start-up loads that copy server config into local stores, the
 * queued teenager popup, and the gift file download. The backend config is read through a getter,
 * so each test edits the backend started in setUp. Calls returning observable results are read
 * with await, and suspending loads run under runBlocking.
 */
package app.user

import android.app.Activity
import android.os.Looper
import app.await
import app.chat.SayHelloPrefs
import app.chat.SystemPrefs
import app.chat.dialog.TeenagerDialog
import app.chat.store.GiftUrlStore
import app.chat.user.UserSession
import app.chat.util.FileUtils
import app.chat.util.UrlUtils
import app.data.repository.DataRepository
import app.startBackend
import app.waitUntil
import backend.BackendServer
import backend.SeedGift
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tv.fenlenia.jiaoyou.data.db.MessageCover
import tv.fenlenia.jiaoyou.data.db.MessageCoverRoomDatabase
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CommonUserLogicTest {
    private val config get() = BackendServer.state.config

    @Before
    fun setUp() {
        startBackend()
        UserSession.login("1001", gender = 1)
    }

    @After
    fun tearDown() = UserSession.logout()

    /**
     * isNotReachUpper gives an observable result that await waits for; the !! fail the test on a
     * missing result or missing data.
     */
    private fun allowed(uid: String) = CommonUserLogic.isNotReachUpper(uid).await()!!.data!!

    @Test
    fun greetingLimitAllowsUnderTheLimitsAndAtThemOnlyKnownChats() {
        // The greeting counters and limits are stored per user, here for 1001.
        val prefs = SayHelloPrefs.getInstance("1001")
        assertTrue(allowed("2001"))
        prefs.setHourUpperLimit(2)
        prefs.setDayUpperLimit(5)
        prefs.setHourCount(1)
        prefs.setDayCount(1)
        // One of 2 per hour and one of 5 per day, with the last greeting just now: under both
        // limits, so the check allows.
        prefs.setLastTime(System.currentTimeMillis())
        assertTrue(allowed("2001"))

        prefs.setHourCount(2)
        // The hourly count now equals its limit of 2, so a new chat is refused.
        assertFalse(allowed("2001"))
        // A stored message cover for 2002 marks an existing chat, which is allowed even at the
        // limit.
        runBlocking { MessageCoverRoomDatabase.getInstance("1001").dao().insert(MessageCover("2002", "在吗", 1L)) }
        assertTrue(allowed("2002"))

        prefs.setHourCount(1)
        prefs.setDayCount(5)
        // The daily count at its limit of 5 refuses on its own, with the hourly count back under
        // its limit.
        assertFalse(allowed("2001"))

        // A last greeting 25 hours ago is more than a day back, so the check resets both counts to
        // 0 and allows.
        prefs.setLastTime(System.currentTimeMillis() - 25 * 3600_000L)
        assertTrue(allowed("2001"))
        assertEquals(0, prefs.getDayCount())
        assertEquals(0, prefs.getHourCount())
    }

    @Test
    fun startUpLoadsTakeTheServersConfig() {
        // audit copies the server's flag each time checkAudit runs, true and then false.
        config.audit = true
        runBlocking { CommonUserLogic.checkAudit() }
        assertTrue(CommonUserLogic.audit)
        config.audit = false
        runBlocking { CommonUserLogic.checkAudit() }
        assertFalse(CommonUserLogic.audit)

        runBlocking { CommonUserLogic.getGoOnlineSetting() }
        // A 30-minute dispatch duration yields a notice whose text, read back from DataRepository,
        // carries the 30.
        assertEquals(30, CommonUserLogic.dispatchNotice!!.duration)
        assertEquals("上架后30分钟内优先推荐", DataRepository.dispatchNotice.await()!!.noticeText)
        config.dispatchDuration = 0
        runBlocking { CommonUserLogic.getGoOnlineSetting() }
        // A zero duration clears the notice to null.
        assertEquals(null, CommonUserLogic.dispatchNotice)

        runBlocking { CommonUserLogic.loadNoReplyTipsSetting() }
        // The no-reply tips settings are saved in SystemPrefs as the chat title and the chat
        // notice.
        assertEquals("对方回复后开始计费", SystemPrefs.getChatTitle())
        assertEquals("首充送消息卡", SystemPrefs.getChatNotice())

        runBlocking { CommonUserLogic.requestUploadBusyStateSetting() }
        // The busy-state setting fills BusyStatusStore with a check duration of 120 and a relation
        // count of 3.
        assertEquals(120, BusyStatusStore.getCheckDuration())
        assertEquals(3, BusyStatusStore.getRelationNums())
    }

    @Test
    fun teenagerPopupIsQueuedOnlyWhenTheServerAsks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        runBlocking { CommonUserLogic.checkIsShowTeenagerTips(activity) }
        // 600 ms covers the queue's 500 ms show delay, so a queued popup would be visible by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // With youngModePop unset, the server does not ask, and no teenager dialog appears.
        assertTrue(ShadowDialog.getLatestDialog() !is TeenagerDialog)

        config.youngModePop = true
        runBlocking { CommonUserLogic.checkIsShowTeenagerTips(activity) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is TeenagerDialog && dialog.isShowing)
        // The dialog is dismissed so it does not linger into later tests.
        dialog.dismiss()
    }

    @Test
    fun missingGiftFilesAreDownloadedOnceAndTheirUrlsKept() {
        // The gift's URL is a local file URI, so the download reads this temp file.
        val source = File.createTempFile("gift", ".webm").apply { writeText("webm") }
        val url = source.toURI().toString()
        BackendServer.state.giftNeedLoad = true
        BackendServer.state.gifts = listOf(SeedGift(7, url))
        // The download target is the files dir, plus the URL's file name, plus .webm.
        val target = File(FileUtils.getDir() + UrlUtils.fileName(url) + ".webm")

        runBlocking { CommonUserLogic.checkWebmGift() }
        // The download runs in the background; the test polls until the URL for gift 7 is stored,
        // then reads the file.
        waitUntil { GiftUrlStore.get("7") == url }
        assertEquals("webm", target.readText())

        // With the source deleted, a second check must leave the existing target in place, showing
        // a file already present is not fetched again.
        source.delete()
        runBlocking { CommonUserLogic.checkWebmGift() }
        Thread.sleep(200)
        assertTrue(target.exists())
    }
}
