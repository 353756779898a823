/*
 * Covers the recommend home tab (tab 0) against the test backend: chat and row taps on user cards,
 * the anchor authentication card, list update events and the sub-banners. setUp resets the click
 * guard before signing in as uid 1001. Without that reset, a click left by an earlier test at the
 * same clock time would make the first click look too fast. afterAPause separates clicks that must
 * both count. Some tests sign in again as anchor 2001. tearDown signs out and replaces the shared
 * matching info.
 */
package app.chat.conversation

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.chat.SayHelloPrefs
import app.chat.message.MessageManager
import app.chat.user.UserSession
import app.data.model.StreamItem
import app.home.card.CardViewHolder
import app.home.card.RecommendMaleHolder
import app.startBackend
import app.valbenex.MatchingViewModel
import app.waitUntil
import backend.BackendServer
import com.altaza.FragmentType
import com.altaza.ui.ImChatActivity
import common.core.utils.ChatEvents
import feature.match.core.model.matching.MatchingInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tv.fenlenia.jiaoyou.main.adapter.RecommendAdapter
import tv.fenlenia.jiaoyou.ui.activity.NaviHostActivity
import xunyou.jianjia.com.R

/**
 * The tall screen lets the user cards and the banner row all be laid out, so holders can find
 * them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class RecommendFragmentTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * A getter, so each use reads BackendServer.state as it is at that moment.
     */
    private val state get() = BackendServer.state

    @Before
    fun setUp() {
        startBackend()
        resetClickGuard()
        UserSession.login("1001", gender = 1)
    }

    @After
    fun tearDown() {
        UserSession.logout()
        // MatchingViewModel hands out one shared instance, so a fresh MatchingInfo keeps the open
        // matching state of one test out of the next.
        MatchingViewModel.getInstance().matchingInfo.value = MatchingInfo()
    }

    private fun open(): RecommendFragment = openHomeTab(0).second as RecommendFragment

    private fun user(screen: RecommendFragment, nickname: String) = holders(screen).filterIsInstance<RecommendMaleHolder>()
        .single { it.itemView.text(R.id.stream_recommend_male_nickname) == nickname }.itemView

    /**
     * Finds the banner's position in the adapter's BannerItem by type and returns the image of the
     * holder at that position in the inner list. The type must be present and its holder laid out;
     * otherwise indexOfFirst gives -1, the lookup gives null and the cast fails.
     */
    private fun bannerOfType(screen: RecommendFragment, type: Int) = holders(screen).filterIsInstance<CardViewHolder.SubBannerHolder>()
        .single().itemView.findViewById<RecyclerView>(R.id.rv_sub_banners).let { row ->
            val banners = (screen.listAdapter().data.single { it is StreamItem.BannerItem } as StreamItem.BannerItem).banners
            (row.findViewHolderForAdapterPosition(banners.indexOfFirst { it.type == type }) as app.home.card.SubBannerAdapter.Holder).image
        }

    @Test
    fun chatOpensUnderTheGreetingLimitAndShowsTheTipsAtIt() {
        val screen = open()
        user(screen, "小雨").findViewById<android.view.View>(R.id.stream_recommend_male_chat).performClick()
        // The chat is started after the click returns, so the test waits for it.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(ImChatActivity::class.java.name, chat.component!!.className)

        // An hour count of 1 has reached the hour limit of 1, while the day count of 1 is under
        // its limit of 5. With the last greeting set to now, the next chat must be refused with
        // these tips.
        SayHelloPrefs.getInstance("1001").run {
            setHourUpperLimit(1)
            setDayUpperLimit(5)
            setHourCount(1)
            setDayCount(1)
            setLastTime(System.currentTimeMillis())
            setLimitTips("今天招呼打太多啦")
        }
        // Lets the click guard accept the second click, which it would otherwise drop as too soon.
        afterAPause()
        user(screen, "小雨").findViewById<android.view.View>(R.id.stream_recommend_male_chat).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "今天招呼打太多啦" }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun rowTapOpensThatUsersPageWhenSignedIn() {
        val screen = open()
        // Each row opens that user's page in NaviHostActivity, with the uid passed through the
        // fragment args bundle.
        for ((nickname, uid) in listOf("小雨" to 2001, "晴天" to 2002)) {
            user(screen, nickname).performClick()
            val page = shadowOf(app).nextStartedActivity
            assertEquals(NaviHostActivity::class.java.name, page.component!!.className)
            assertEquals(FragmentType.OPPOSITE_PAGE_TYPE, page.getSerializableExtra("fragment_type"))
            assertEquals(uid, OppositeFragmentArgs.fromBundle(page.getBundleExtra("fragment_args")!!).userId)
        }
        // Signed out, a row tap starts nothing.
        UserSession.logout()
        user(screen, "小雨").performClick()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun closingTheLastItemLoadsTheListAgain() {
        // Signed in as anchor 2001, with user 1001 and the banners removed from the backend, the
        // list holds only the auth card.
        UserSession.login("2001", gender = 2, anchor = true)
        val other = state.users.remove(1001L)!!
        state.banners.clear()
        val screen = open()
        assertEquals(listOf(StreamItem.Auth), screen.listAdapter().data)

        // User 1001 is restored before the card is closed, so the reload that follows has a pair
        // to show.
        state.users[1001L] = other
        holders(screen).single { it is RecommendAdapter.ViewHolder }.itemView.findViewById<android.view.View>(R.id.stream_recommend_auth_close).performClick()
        waitUntil { screen.listAdapter().data.any { it is StreamItem.Pair } }
    }

    @Test
    fun authClickOpensTheAuthenticationPage() {
        UserSession.login("2001", gender = 2, anchor = true)
        val screen = open()
        holders(screen).single { it is RecommendAdapter.ViewHolder }.itemView.findViewById<android.view.View>(R.id.stream_recommend_auth_go).performClick()
        // The start is looked for on the application first and then on the activity.
        val page: Intent = shadowOf(app).nextStartedActivity ?: shadowOf(screen.requireActivity()).nextStartedActivity
        assertEquals(NaviHostActivity::class.java.name, page.component!!.className)
        assertEquals(FragmentType.MY_AUTHENTICATION_TYPE, page.getSerializableExtra("fragment_type"))
    }

    @Test
    fun listEventsUpdateTheListOfAVerifiedAnchor() {
        UserSession.login("2001", gender = 2, anchor = true, verified = true)
        val screen = open()
        assertEquals(1, holders(screen).count { it is RecommendMaleHolder })
        // Removes the pair items from the view model's own list without notifying it. The list
        // update event alone must then redraw the list from that list.
        screen.listViewModel().currentItems().removeAll { it is StreamItem.Pair }
        MessageManager.instance.sendMessage(ChatEvents.listUpdateEvent(), null, null)
        assertEquals(0, holders(screen).count { it is RecommendMaleHolder })
    }

    @Test
    fun matchingBannerRequestsMatchingBehindTheLoadingDialog() {
        val screen = open()
        // Banner type 1 is the matching banner. Its request runs behind a loading dialog that
        // closes once matching is open.
        bannerOfType(screen, 1).performClick()
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        waitUntil { MatchingViewModel.getInstance().matchingInfo.value!!.isOpenMatching }
        assertFalse(loading.isShowing)
        assertTrue(MatchingViewModel.getInstance().matchingInfo.value!!.isVideo)
        // The backend got exactly one matching request, from 1001 with the video flag set.
        assertEquals(listOf(1001L to true), state.matchings)
    }

    @Test
    fun sayHelloAndBeautyBannersOpenTheirPages() {
        val screen = open()
        // Types 3 and 4 open web pages, which show up as the data of the started intent.
        bannerOfType(screen, 3).performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("https://h5.example/pair", shadowOf(app).nextStartedActivity.dataString)
        afterAPause()
        bannerOfType(screen, 4).performClick()
        assertEquals("https://h5.example/beauty", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun bannerClicksAreIgnoredWithoutBannerLoggedOutOrOnAFastSecondClick() {
        val screen = open()
        // A null banner is ignored.
        screen.adapterListener.onBannerClick(screen.requireView(), null)
        // The second click comes right after the first and is dropped by the click guard, so only
        // one page starts.
        bannerOfType(screen, 4).performClick()
        bannerOfType(screen, 4).performClick()
        assertEquals("https://h5.example/beauty", shadowOf(app).nextStartedActivity.dataString)
        assertNull(shadowOf(app).nextStartedActivity)
        afterAPause()
        // Signed out, the matching banner sends no request and starts nothing, even once the guard
        // has cleared.
        UserSession.logout()
        bannerOfType(screen, 1).performClick()
        afterAPause()
        assertTrue(state.matchings.isEmpty())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
