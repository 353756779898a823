/*
 * One shared instance runs every download on a single background thread, so tasks finish in the
 * order they were queued. onAttach runs on the caller's thread, while the other callbacks run on
 * the worker thread. Listeners that touch views must therefore switch to the main thread
 * themselves.
 */
package app.chat.download.task

import app.chat.download.DownloadListener
import java.io.File
import java.net.URL
import java.util.concurrent.Executors

/**
 * Downloads one task at a time on its own thread: the file is written beside its target and
 * renamed to it once complete.
 */
class DownloadManager private constructor() {
    private val executor = Executors.newSingleThreadExecutor()

    fun download(task: DownloadTask, callback: DownloadListener) {
        callback.onAttach(callback)
        executor.execute {
            val target = File(task.path)
            // The .part suffix means the target path only ever receives a complete file.
            val part = File(task.path + ".part")
            try {
                target.parentFile?.mkdirs()
                URL(task.url).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
                // renameTo reports failure by returning false, and this throw sends that case into
                // the failure path.
                if (!part.renameTo(target)) throw IllegalStateException("cannot move to ${task.path}")
                callback.onFileReady(target)
                callback.onSuccess(task, target)
            } catch (e: Exception) {
                // Removes any partial file; the target path is left untouched.
                part.delete()
                callback.onFailure(task, callback)
            }
        }
    }

    /**
     * Listener base that keeps its task and ignores onAttach.
     */
    abstract class BaseCallback(val task: DownloadTask) : DownloadListener {
        override fun onAttach(task: DownloadListener) {}
    }

    companion object {
        private val instance = DownloadManager()

        fun getInstance() = instance
    }
}
