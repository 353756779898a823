/*
 * Stand-in for uCrop's view (com.yalantis:ucrop). Maven Central has uCrop only up to 2.2.0, whose
 * callback and overlay lack what the app calls (the five-argument onBitmapCropped,
 * setFreestyleCropMode); the later releases are not served. This one shows the picked image under a
 * crop frame and crops the frame's part of it: the centre of the image at the target aspect ratio.
 */
package com.yalantis.ucrop.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class UCropView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val cropImageView = GestureCropImageView(context)
    val overlayView = OverlayView(context)

    init {
        addView(cropImageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(overlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
