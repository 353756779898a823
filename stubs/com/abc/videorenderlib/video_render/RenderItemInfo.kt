/* Stand-in for the render library (see RenderManager): what a widget renders. */
package com.abc.videorenderlib.video_render

class RenderItemInfo {
    enum class RenderType { LinkGL, PlayerLink }

    var renderType = RenderType.LinkGL
    var streamId = ""
    var isLocal = false
}

enum class DisplayMode { CLIP }
