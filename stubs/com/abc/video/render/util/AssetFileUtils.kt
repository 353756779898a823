/* Stand-in for the render library's asset helper (see RenderManager): copies an app asset to a file when the app has it. */
package com.abc.video.render.util

import android.content.Context
import app.chat.config.AppConfig
import java.io.File

object AssetFileUtils {
    fun getAudioDir() = File(AppConfig.getContext().cacheDir, "audio").apply { mkdirs() }

    fun copyAssetFile(context: Context, name: String, path: String) {
        runCatching { context.assets.open(name).use { input -> File(path).outputStream().use { input.copyTo(it) } } }
    }
}
