/* Stand-in for uCrop (com.yalantis:ucrop), see UCropView: loads the image and crops it. */
package com.yalantis.ucrop.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.yalantis.ucrop.callback.BitmapCropCallback
import java.io.File
import java.io.FileOutputStream

class GestureCropImageView(context: Context) : ImageView(context) {
    var targetAspectRatio = 0f
    private var bitmap: Bitmap? = null
    private var outputUri: Uri? = null

    /** This view takes no gestures, so nothing rotates either way. */
    @Suppress("UNUSED_PARAMETER")
    fun setRotateEnabled(enabled: Boolean) {}

    /** Shows the image of [inputUri] (none if it cannot be read); the crop is written to [outputUri]. */
    fun setImageUri(inputUri: Uri, outputUri: Uri) {
        this.outputUri = outputUri
        bitmap = runCatching { context.contentResolver.openInputStream(inputUri)?.use(BitmapFactory::decodeStream) }.getOrNull()
        setImageBitmap(bitmap)
    }

    /**
     * Cuts the largest centred part of the image at the target aspect ratio (the whole image when
     * none is set), saves it in [format] and reports to [callback] on the main thread.
     */
    fun cropAndSaveImage(format: Bitmap.CompressFormat, quality: Int, callback: BitmapCropCallback) {
        val source = bitmap
        val output = outputUri
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                checkNotNull(source) { "no image loaded" }
                val ratio = if (targetAspectRatio > 0) targetAspectRatio else source.width.toFloat() / source.height
                val width = minOf(source.width, (source.height * ratio).toInt())
                val height = minOf(source.height, (source.width / ratio).toInt())
                val x = (source.width - width) / 2
                val y = (source.height - height) / 2
                val cropped = Bitmap.createBitmap(source, x, y, width, height)
                FileOutputStream(File(output!!.path!!)).use { cropped.compress(format, quality, it) }
                main.post { callback.onBitmapCropped(output, x, y, width, height) }
            } catch (t: Throwable) {
                main.post { callback.onCropFailure(t) }
            }
        }.start()
    }
}
