/*
 * Robolectric tests of the photo crop-and-upload page. A picked 60 by 30 PNG is cropped to a
 * square, uploaded to the backend, and the page then moves to the photo manager. A failed upload
 * shows a toast and stays on the page, and a failed crop reloads the image. openAgain reopens the
 * page within the same navigation stack to check that a second pass starts fresh.
 */
package tv.fenlenia.jiaoyou.ui.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.chat.config.AppConfig
import app.chat.conversation.PhotoCaptureFragmentArgs
import app.chat.user.UserSession
import app.openPage
import app.startBackend
import app.ui.helper.navigateToPhotoCaptureWithInfo
import app.waitUntil
import backend.BackendServer
import com.altaza.FragmentType
import com.altaza.photoandrvideo.PickFileItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tv.fenlenia.jiaoyou.ui.activity.NaviHostActivity
import tv.fenlenia.jiaoyou.ui.view.MyUCropView
import xunyou.jianjia.com.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhotoCaptureFragmentTest {
    private lateinit var page: NaviHostActivity

    @Before
    fun setUp() {
        startBackend()
        UserSession.login("1001", gender = 1)
    }

    @After
    fun tearDown() = UserSession.logout()

    /** A picked 60x30 image. */
    private fun picked(): PickFileItem {
        val picked = File(AppConfig.getContext().filesDir, "picked.png")
        // Each call rewrites the file in the files dir, so every pick reads a real PNG of known
        // size.
        picked.outputStream().use { Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return PickFileItem.createItem(7, "image/png", picked.length(), 0, picked.path)
    }

    private fun open() {
        page = openPage(FragmentType.PHOTO_CAPTURE_PAGE_TYPE, PhotoCaptureFragmentArgs(picked()).toBundle())
    }

    private val nav get() = (page.supportFragmentManager.findFragmentById(R.id.navi_host_container) as NavHostFragment).navController

    private val destination get() = nav.currentDestination!!.id

    /** Opens the page again in the same stack, from the picker, as the app does; it shows no status of the last one. */
    private fun openAgain() {
        val toasts = ShadowToast.shownToastCount()
        // Steps to the picker first, then opens capture from it the way the app does, so the page
        // becomes a new entry above the picker.
        nav.navigate(R.id.pick_video_fragment)
        navigateToPhotoCaptureWithInfo(nav, picked(), R.id.pick_video_fragment)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.photo_capture_fragment, destination)
        // No toast on reopening shows that the last upload's result is not replayed.
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun aPickedImageIsCroppedSquareUploadedAndThePageReturnsToThePhotoManager() {
        open()
        page.findViewById<android.view.View>(R.id.photo_pick_btn).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "上传成功" }
        val (uid, url) = BackendServer.state.addedPhotos.single()
        assertEquals(1001L, uid)
        // The returned url's path is a local file, so the test can decode what was uploaded.
        val uploaded = BitmapFactory.decodeFile(Uri.parse(url).path)
        // The 30 px shorter side of the 60 by 30 image sets the square's edge.
        assertEquals(30, uploaded.width)
        assertEquals(30, uploaded.height)
        assertEquals(R.id.my_photo_fragment, destination)

        openAgain()
        page.findViewById<android.view.View>(R.id.photo_pick_btn).performClick()
        waitUntil { ShadowToast.shownToastCount() == 2 }
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast())
        val urls = BackendServer.state.addedPhotos.map { it.second }
        // Two distinct urls show the second upload did not reuse the first.
        assertEquals(2, urls.toSet().size)
        assertEquals(R.id.my_photo_fragment, destination)
    }

    @Test
    fun aFailedUploadShowsUploadFailedAndTheNextOpeningUploadsAgain() {
        // Logged in as 424242, for whom the upload here fails.
        UserSession.login("424242")
        open()
        page.findViewById<android.view.View>(R.id.photo_pick_btn).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "上传失败" }
        assertEquals(R.id.photo_capture_fragment, destination)

        UserSession.login("1001")
        openAgain()
        page.findViewById<android.view.View>(R.id.photo_pick_btn).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "上传成功" }
        // Only the upload made after switching back to 1001 reached the backend.
        assertEquals(1, BackendServer.state.addedPhotos.size)
    }

    @Test
    fun aFailedCropReloadsTheImage() {
        open()
        // the crop's destination cannot be written
        File(AppConfig.getContext().cacheDir, "newLoad.jpg").apply { delete(); mkdirs() }
        val cropView = page.findViewById<MyUCropView>(R.id.photo_capture_cropster).cropImageView
        val shown = cropView.drawable
        page.findViewById<android.view.View>(R.id.photo_pick_btn).performClick()
        // A new drawable shows the image was loaded again after the failed crop.
        waitUntil { cropView.drawable !== shown }
        assertNotNull(cropView.drawable)
        assertEquals(R.id.photo_capture_fragment, destination)
    }
}
