/* Stand-in for the face beauty SDK's configuration, which no registry serves: its default levels. */
package com.beauty.face.config

object FaceBeautyConfig {
    fun getDefaultFaceBeautyMap(): Map<String, Any?> =
        mapOf("blur_level" to 0.7, "color_level" to 0.35, "cheek_thinning" to 0.2, "eye_enlarging" to 0.3)
}
