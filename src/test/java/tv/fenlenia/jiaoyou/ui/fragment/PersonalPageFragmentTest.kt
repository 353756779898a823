/*
 * Robolectric tests of the personal page opened through the navigation host activity. They cover
 * the signed-in user's profile and photo list, the top bar's alpha as the page scrolls, and the
 * add-photo slot, which navigates to the photo manager only while a user is logged in.
 */
package tv.fenlenia.jiaoyou.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.chat.user.UserSession
import app.openPage
import app.startBackend
import app.waitUntil
import backend.BackendServer
import com.altaza.FragmentType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.fenlenia.jiaoyou.ui.activity.NaviHostActivity
import xunyou.jianjia.com.R

@RunWith(RobolectricTestRunner::class)
class PersonalPageFragmentTest {
    private lateinit var page: NaviHostActivity

    @Before
    fun setUp() {
        startBackend()
        UserSession.login("1001", gender = 1)
    }

    @After
    fun tearDown() = UserSession.logout()

    private fun open() {
        page = openPage(FragmentType.PERSONAL_PAGE_TYPE)
        // The title stays empty until the profile arrives from the backend, so open waits for it
        // before any view is read.
        waitUntil { page.findViewById<TextView>(R.id.title_view).text.isNotEmpty() }
    }

    private val photos get() = page.findViewById<RecyclerView>(R.id.rv_photo)
    private val destination get() =
        (page.supportFragmentManager.findFragmentById(R.id.navi_host_container) as NavHostFragment).navController.currentDestination!!.id

    @Test
    fun showsTheSignedInUsersProfileAndAtMostPhotoColumnsPhotos() {
        repeat(3) { BackendServer.state.addedPhotos.add(1001L to "https://img.example/1001/new$it.jpg") }
        open()
        assertEquals("阿杰", page.findViewById<TextView>(R.id.title_view).text)
        assertEquals("ID：1001", page.findViewById<TextView>(R.id.detail_text_view).text)
        assertEquals("喜欢旅行和摄影", page.findViewById<TextView>(R.id.tv_my_introduce).text)
        waitUntil { photos.adapter!!.itemCount == 5 }
        // Five items show, but only four are of view type 0, so the photos shown are capped and
        // the remaining item is of another type.
        assertEquals(4, (0 until 5).count { photos.adapter!!.getItemViewType(it) == 0 })
    }

    @Test
    fun theTitleFadesInOverTheFirst150PxOfScroll() {
        open()
        val scroll = page.findViewById<NestedScrollView>(R.id.scroll_view)
        val topBar = page.findViewById<View>(R.id.top_bar)
        assertEquals(0f, topBar.alpha)
        scroll.scrollTo(0, 75)
        // Alpha is the scroll offset over 150 px: 75 gives 0.5, and 400 is clamped to 1.
        assertEquals(0.5f, topBar.alpha)
        scroll.scrollTo(0, 400)
        assertEquals(1f, topBar.alpha)
        assertEquals(page.getColor(R.color.color_gray_333333), page.findViewById<TextView>(R.id.title_view).currentTextColor)
    }

    @Test
    fun thePhotoSlotOpensThePhotoManagerWhenLoggedIn() {
        open()
        UserSession.logout()
        photos.findViewById<View>(R.id.photo_add_slot).performClick()
        // While logged out, a click on the slot leaves the page where it is.
        assertEquals(R.id.personal_page_fragment, destination)
        UserSession.login("1001", gender = 1)
        photos.findViewById<View>(R.id.photo_add_slot).performClick()
        assertEquals(R.id.my_photo_fragment, destination)
    }
}
