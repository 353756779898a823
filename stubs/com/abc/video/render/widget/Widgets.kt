/* Stand-in for the render library's widgets (see RenderManager): what they show, not how. */
package com.abc.video.render.widget

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import com.abc.video.video_render.views.RenderSurfaceView
import com.abc.videorenderlib.video_render.RenderItemInfo

open class Widget(val info: RenderItemInfo?, val zorder: Int) {
    var surface: RenderSurfaceView? = null
    var layout: Rect? = null
}

/** The local camera; images (such as a shade over the face) are drawn over its preview. */
class CameraWidget(mirror: Boolean, info: RenderItemInfo, record: Boolean, preview: Boolean, zorder: Int) : Widget(info, zorder) {
    var activity: Activity? = null
    var frontCamera = true
    var beauty: Map<Any, Float> = emptyMap()
    val images = mutableListOf<ImageWidget>()

    fun attachActivity(activity: Activity) { this.activity = activity }
    fun switchCamera() { frontCamera = !frontCamera }
    fun setBeautyParams(params: Map<Any, Float>) { beauty = params }
    fun addImageWidget(image: ImageWidget, surface: RenderSurfaceView) { images.add(image) }
    fun removeImageWidget(image: ImageWidget, release: Boolean) { images.remove(image) }
}

class ImageWidget(val bitmap: Bitmap, fit: Boolean, clip: Boolean, visible: Boolean, mirror: Boolean, zorder: Int) : Widget(null, zorder) {
    var subZorder = 0
        private set

    fun setSubZorder(order: Int) { subZorder = order }
}

/** The remote user's video; [uid] is its stream id. */
class PlayerWidget(info: RenderItemInfo, mute: Boolean, mirror: Boolean, zorder: Int) : Widget(info, zorder) {
    val uid get() = info!!.streamId
}
