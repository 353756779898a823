/*
 * Carries one required PickFileItem navigation argument and moves it to and from a Bundle under
 * the key "info". toBundle checks at runtime which interface the PickFileItem class implements and
 * stores the item with putParcelable or putSerializable to match. fromBundle reads it back and
 * throws when the key is missing or holds null. A bundle from toBundle therefore rebuilds an equal
 * instance.
 */
package app.chat.conversation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.altaza.photoandrvideo.PickFileItem
import java.io.Serializable

data class PhotoCaptureFragmentArgs(val info: PickFileItem) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PickFileItem::class.java)) {
            result.putParcelable("info", this.info as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PickFileItem::class.java)) {
            result.putSerializable("info", this.info as Serializable)
        } else {
            throw UnsupportedOperationException(PickFileItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotoCaptureFragmentArgs {
            // The class loader is set before reading so the stored item can be unmarshalled with
            // this app's classes.
            bundle.classLoader = PhotoCaptureFragmentArgs::class.java.classLoader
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
            return PhotoCaptureFragmentArgs(__info)
        }
    }
}
