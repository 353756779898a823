/*
 * Carries a required PickFileItem and an integer album type as navigation arguments, stored in a
 * Bundle under "info" and "photoAlbumType". The item is written as Parcelable or Serializable,
 * depending on which interface its class implements. fromBundle throws if the item is missing or
 * null. The album type is optional on read and falls back to -1 when its key is absent.
 */
package app.chat.conversation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.altaza.photoandrvideo.PickFileItem
import java.io.Serializable

data class PicCaptureFragmentArgs(
        val info: PickFileItem,
        val photoAlbumType: Int
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PickFileItem::class.java)) {
            result.putParcelable("info", this.info as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PickFileItem::class.java)) {
            result.putSerializable("info", this.info as Serializable)
        } else {
            throw UnsupportedOperationException(PickFileItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This is always written, so a bundle made by toBundle never takes the -1 fallback on
        // read.
        result.putInt("photoAlbumType", this.photoAlbumType)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PicCaptureFragmentArgs {
            // The class loader is set first so the parcelled item can be read back.
            bundle.classLoader = PicCaptureFragmentArgs::class.java.classLoader
            val __info : PickFileItem?
            if (bundle.containsKey("info")) {
                if (Parcelable::class.java.isAssignableFrom(PickFileItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(PickFileItem::class.java)) {
                    __info = bundle.get("info") as PickFileItem?
                } else {
                    throw UnsupportedOperationException(PickFileItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__info == null) {
                    throw IllegalArgumentException("Argument \"info\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"info\" is missing and does not have an android:defaultValue")
            }
            val __photoAlbumType : Int
            // For example, a bundle holding only "info" gives photoAlbumType -1, while one built
            // by toBundle with 3 gives back 3.
            if (bundle.containsKey("photoAlbumType")) {
                __photoAlbumType = bundle.getInt("photoAlbumType")
            } else {
                __photoAlbumType = -1
            }
            return PicCaptureFragmentArgs(__info, __photoAlbumType)
        }
    }
}
