/*
 * Tests ValbeNexViewModel against the local backend with 1001 signed in. It covers the rows and
 * media loaded for another user, the differences in audit mode, the error for an unknown user, and
 * actions that change server and local state. loaded builds a fresh view model and waits until its
 * userInfo resource leaves the LOADING status, so each call reflects the current backend state.
 */
package app.valbenex

import app.await
import app.chat.user.UserSession
import app.data.repository.BrowseRecordRepository
import app.startBackend
import app.waitUntil
import backend.BackendServer
import com.altaza.kotlin.Status
import core.chat.dialog.item.ReportItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ValbeNexViewModelTest {
    /**
     * A getter, so every read sees the backend started in setUp.
     */
    private val state get() = BackendServer.state

    @Before
    fun setUp() {
        startBackend()
        UserSession.login("1001", gender = 1)
    }

    @After
    fun tearDown() = UserSession.logout()

    private fun loaded(uid: Int) = ValbeNexViewModel().apply {
        getUserInfo(uid)
        // The wait ends on any status but LOADING, so both success and error end it.
        userInfo.await { it?.status != Status.LOADING }
    }

    @Test
    fun loadsTheProfileRowsAndMedia() {
        val vm = loaded(2001)
        val user = vm.userInfo.value!!.data!!
        assertEquals("小雨", user.nickname)
        assertEquals(25, user.age)
        assertFalse(user.isFollow)
        val rows = vm.infoItems.value!!.map { it.content }
        // Ten info rows in display order, with the content the backend holds for 2001.
        assertEquals(listOf("教师", "5000-8000", "硕士", "163", "48", "恋爱", "是", "未婚", "杭州", "否"), rows)
        val media = vm.mediaItems.value!!
        assertEquals(listOf("https://img.example/2001/a.jpg", "https://img.example/2001/v1.mp4",
            "https://img.example/2001/w1.jpg", "https://img.example/2001/w2.jpg"), media.map { it.url })
        // The jpg items have type 1 and the mp4 has type 2, and the video's duration stays 0.
        assertEquals(listOf(1, 2, 1, 1), media.map { it.type })
        assertEquals(0, media[1].duration)
        assertFalse(vm.chatFlag.value!!)
    }

    @Test
    fun auditModeDropsTheLookingForRowAndIntimacyOpensChat() {
        state.config.audit = true
        // Audit mode must reach CommonUserLogic before the view model loads; the finally resets
        // the flag so other tests see it off.
        runBlocking { app.user.CommonUserLogic.checkAudit() }
        try {
            val vm = loaded(2002)
            // In audit mode one row is dropped, leaving 9 instead of 10, and the row at index 6 is
            // empty.
            assertEquals(9, vm.infoItems.value!!.size)
            assertEquals("", vm.infoItems.value!![6].content)
            // For 2002 the chat flag is true, and the first media item is a default.
            assertTrue(vm.chatFlag.value!!)
            assertTrue(vm.mediaItems.value!![0].isDefault)
        } finally {
            app.user.CommonUserLogic.audit = false
        }
    }

    @Test
    fun unknownUserGivesAnError() {
        assertEquals(Status.ERROR, loaded(9999).userInfo.value!!.status)
    }

    @Test
    fun actionsChangeTheServerAndLocalState() {
        val vm = loaded(2001)
        assertEquals(Status.SUCCESS, vm.onFollow().await()!!.status)
        assertTrue((1001L to 2001L) in state.follows)
        // A fresh load reads isFollow from the server, so the follow shows through a new view
        // model.
        assertTrue(loaded(2001).userInfo.value!!.data!!.isFollow)
        vm.unFollow().await()
        assertFalse((1001L to 2001L) in state.follows)

        // false adds the pair to the backend's blocks, and true removes it.
        vm.blackStatusAdjust(false).await()
        assertTrue((1001L to 2001L) in state.blocks)
        assertTrue(loaded(2001).userInfo.value!!.data!!.isBlack)
        vm.blackStatusAdjust(true).await()
        assertFalse((1001L to 2001L) in state.blocks)

        // The report goes out in the background; the test waits for the server to store reason 1,
        // then for the success toast.
        vm.doReportRequest(ReportItem(1, "广告"), "广告")
        waitUntil { state.reports.isNotEmpty() }
        assertEquals(1, state.reports[0].reason)
        waitUntil { ShadowToast.getTextOfLatestToast() == "举报成功" }

        // After a say-hello, a fresh load reports chatFlag true.
        vm.sendSayHello(sayHelloBox = true, isInSayHelloPage = false).await()
        assertTrue(loaded(2001).chatFlag.value!!)
        vm.sayHelloMark()
        waitUntil { (1001L to 2001L) in state.sayHelloMarks }
        vm.insertBrowseRecordInfo()
        // The browse record is written locally; the test polls the repository until a record for
        // 2001 appears.
        waitUntil { runBlocking { BrowseRecordRepository.instance.getAll() }.any { it.uid == 2001L } }
    }
}
