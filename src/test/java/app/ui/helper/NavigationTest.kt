/*
 * Tests page opening and the guarded navigation helpers. open starts the host activity for a
 * FragmentType through openPage and returns the NavController of its NavHostFragment. The guarded
 * helpers take an expected current destination and navigate only when it matches, so a call from
 * the wrong destination leaves the controller where it was.
 */
package app.ui.helper

import androidx.navigation.fragment.NavHostFragment
import app.chat.conversation.OppositeFragmentArgs
import app.openPage
import com.altaza.FragmentType
import com.altaza.photoandrvideo.PickFileItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import xunyou.jianjia.com.R

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    private fun open(type: FragmentType, args: android.os.Bundle? = null): androidx.navigation.NavController {
        val activity = openPage(type, args)
        // The nav host lives in navi_host_container; its controller's current destination shows
        // which page opened.
        return (activity.supportFragmentManager.findFragmentById(R.id.navi_host_container) as NavHostFragment).navController
    }

    @Test
    fun opensThePageOfATypeWithItsArguments() {
        val nav = open(FragmentType.OPPOSITE_PAGE_TYPE, OppositeFragmentArgs(2001).toBundle())
        assertEquals(R.id.opposite_page_fragment, nav.currentDestination!!.id)
        // The args bundle passed in reaches the destination's back stack entry intact.
        assertEquals(2001, OppositeFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).userId)
        // getFragmentId maps a FragmentType to its destination id without opening anything.
        assertEquals(R.id.black_list_fragment, getFragmentId(FragmentType.BLACK_LIST_TYPE))
    }

    @Test
    fun guardedHelpersNavigateOnlyFromTheirCurrentDestination() {
        val nav = open(FragmentType.PICK_VIDEO_TYPE)
        val item = PickFileItem.createItem(1, "image/png", 10, 0, "/a.png")
        // my_photo_fragment is not the current destination, so this call is ignored and the
        // destination stays on pick_video.
        navigateToPhotoCaptureWithInfo(nav, item, R.id.my_photo_fragment)
        assertEquals(R.id.pick_video_fragment, nav.currentDestination!!.id)
        navigateToPhotoCaptureWithInfo(nav, item, R.id.pick_video_fragment)
        assertEquals(R.id.photo_capture_fragment, nav.currentDestination!!.id)
        // photo_capture is current now, so the guard on pick_video blocks the video action.
        navigateIfCurrentWithArgs(nav, R.id.pick_video_fragment, R.id.action_pick_video_fragment_to_video_capture_fragment)
        assertEquals(R.id.photo_capture_fragment, nav.currentDestination!!.id)

        val profile = open(FragmentType.PERSONAL_PAGE_TYPE)
        navigateIfCurrentWithArgs(profile, R.id.personal_page_fragment, R.id.action_personal_page_fragment_to_my_photo_fragment)
        assertEquals(R.id.my_photo_fragment, profile.currentDestination!!.id)
        // This call takes an action id and its arguments, with no expected current destination
        // passed in.
        navigateWithMyPhotoArgs(profile, R.id.action_my_photo_fragment_to_pick_video_fragment, true, 1, 9, 0)
        assertEquals(R.id.pick_video_fragment, profile.currentDestination!!.id)
    }
}
