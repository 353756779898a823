/* Stand-in for the render library's GL surface view (see RenderManager): a plain view the widgets are placed on. */
package com.abc.video.video_render.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

class RenderSurfaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val screenSurface: RenderSurfaceView get() = this
}
