/*
 * Stand-in for the video render library (camera, player and image widgets drawn on a GL surface),
 * which no registry serves and which needs a device: it keeps the widgets shown on each surface
 * with their layout, so the room's video state can be seen.
 */
package com.abc.video.render.manager

import android.graphics.Rect
import com.abc.video.render.widget.Widget
import com.abc.video.video_render.views.RenderSurfaceView
import com.abc.videorenderlib.video_render.DisplayMode

object RenderManager {
    val widgets = mutableListOf<Widget>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Widget> findWidget(streamId: String): T? = widgets.firstOrNull { it.info?.streamId == streamId } as T?

    fun addWidget(widget: Widget, surface: RenderSurfaceView, layout: Rect, mode: DisplayMode) {
        widget.surface = surface
        widget.layout = layout
        if (widget !in widgets) widgets.add(widget)
    }

    fun updateWidgetLayout(widget: Widget, layout: Rect, surface: RenderSurfaceView, mode: DisplayMode) {
        widget.layout = layout
    }

    fun removeWidget(widget: Widget?, release: Boolean) {
        widgets.remove(widget)
    }

    fun removeAllWidgets(release: Boolean) = widgets.clear()
}
