/*
 * Tests PersonalPageViewModel loading the signed-in user's own profile from the local backend, and
 * its error path. Loading is asynchronous, so each test polls the LiveData values until the load
 * ends.
 */
package app.valbenex

import app.chat.user.UserSession
import app.startBackend
import app.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import xunyou.jianjia.com.R

@RunWith(RobolectricTestRunner::class)
class PersonalPageViewModelTest {
    @Before
    fun setUp() = startBackend()

    @After
    fun tearDown() = UserSession.logout()

    @Test
    fun loadsTheSignedInUsersProfile() {
        UserSession.login("1001", gender = 1)
        val vm = PersonalPageViewModel()
        vm.loadPersonalInfo()
        // Polls until the nickname is filled and loading is false before reading any other value.
        waitUntil { vm.userInfo.value!!.nickname.isNotEmpty() && vm.loading.value == false }
        assertEquals("1001", vm.userInfo.value!!.uid)
        assertEquals(10, vm.personalInfoItems.value!!.size)
        assertEquals(2, vm.photos.value!!.size)
        val media = vm.mediaListLiveData.value!!
        // Media holds the default avatar first, then a video with duration 15, then photo p1.
        assertEquals(3, media.size)
        // With gender 1, the first media item is the default_avatar_male drawable, and it is
        // selected.
        assertTrue(media[0].url.endsWith("/" + R.drawable.default_avatar_male))
        assertTrue(media[0].isSelected)
        assertEquals(15, media[1].duration)
        assertEquals("https://img.example/1001/p1.jpg", media[2].url)
        // notSelf is false because the page shows the signed-in user.
        assertFalse(vm.notSelf.value!!)
        assertFalse(vm.loadError.value!!)
    }

    @Test
    fun aFailedLoadSetsTheErrorAndStopsLoading() {
        // User 424242 makes the load fail, which sets loadError and turns loading off.
        UserSession.login("424242")
        val vm = PersonalPageViewModel()
        vm.loadPersonalInfo()
        waitUntil { vm.loadError.value == true }
        assertFalse(vm.loading.value!!)
    }
}
