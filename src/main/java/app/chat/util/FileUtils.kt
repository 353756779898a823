package app.chat.util

import app.chat.config.AppConfig
import java.io.File

object FileUtils {
    /** The app's download folder, ending with a separator. */
    fun getDir(): String {
        val dir = File(AppConfig.getContext().filesDir, "download")
        dir.mkdirs()
        return dir.path + File.separator
    }

    /** Deletes what was downloaded from [url] (files named by UrlUtils.fileName). */
    fun remove(url: String?) {
        if (url.isNullOrEmpty()) return
        val name = UrlUtils.fileName(url)
        File(getDir()).listFiles { file -> file.name.startsWith(name) }?.forEach { it.delete() }
    }

    fun copyFile(path: String?, target: File): File = File(path!!).copyTo(target, overwrite = true)
}
