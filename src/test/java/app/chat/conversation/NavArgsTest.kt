/*
 * Round-trips the navigation argument classes through Bundles. It also pins down how fromBundle
 * treats absent keys, keys holding null and optional values.
 */
package app.chat.conversation

import android.os.Bundle
import com.altaza.photoandrvideo.PickFileItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavArgsTest {
    /**
     * Built with id 7, size 2048 and a file path, which are the values the round trips check.
     */
    private val item = PickFileItem.createItem(7, "image/png", 2048, 0, "/sdcard/a.png")

    @Test
    fun argumentsRoundTripThroughABundle() {
        val photo = PhotoCaptureFragmentArgs.fromBundle(PhotoCaptureFragmentArgs(item).toBundle())
        assertEquals("/sdcard/a.png", photo.info.filePath)
        assertEquals(2048L, photo.info.size)

        val pic = PicCaptureFragmentArgs.fromBundle(PicCaptureFragmentArgs(item, 3).toBundle())
        assertEquals(7L, pic.info.id)
        assertEquals(3, pic.photoAlbumType)

        assertEquals("小助手", OfficialMessageFragmentArgs.fromBundle(OfficialMessageFragmentArgs("小助手").toBundle()).nickName)
        // An empty bundle gets the default nickname.
        assertEquals("官方助手", OfficialMessageFragmentArgs.fromBundle(Bundle()).nickName)
    }

    @Test
    fun missingOrNullRequiredArgumentsThrow() {
        assertThrows(IllegalArgumentException::class.java) { PhotoCaptureFragmentArgs.fromBundle(Bundle()) }
        // A key that is present but holds null is rejected in the same way as a missing key.
        val nullInfo = Bundle().apply { putParcelable("info", null) }
        assertThrows(IllegalArgumentException::class.java) { PhotoCaptureFragmentArgs.fromBundle(nullInfo) }
        assertThrows(IllegalArgumentException::class.java) { PicCaptureFragmentArgs.fromBundle(nullInfo) }
        // Even the nickname, which has a default when absent, throws when stored as null.
        val nullName = Bundle().apply { putString("nickName", null) }
        assertThrows(IllegalArgumentException::class.java) { OfficialMessageFragmentArgs.fromBundle(nullName) }
    }

    @Test
    fun missingAlbumTypeIsMinusOne() {
        val bundle = Bundle().apply { putParcelable("info", item) }
        // Only the required info is stored, so the album type falls back to -1.
        assertEquals(-1, PicCaptureFragmentArgs.fromBundle(bundle).photoAlbumType)
    }
}
