package app.image.loader

import android.net.Uri
import com.facebook.drawee.view.SimpleDraweeView

/** Loads images into Fresco views; [tag] names the caller to the image pipeline. */
class ImageLoader private constructor() {
    fun load(view: SimpleDraweeView, url: String?, tag: String) {
        view.setImageURI(url?.let(Uri::parse), tag)
    }

    companion object {
        private val instance = ImageLoader()

        fun getInstance() = instance
    }
}
