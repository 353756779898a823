/* Stand-in for the link-mic service's layer orders (see RenderManager). */
package com.abc.linkmicservice

enum class WidgetZorder { BottomVideo, TopVideo }

enum class CameraWidgetSubZorder { CameraPreview, CameraPreviewImage }
