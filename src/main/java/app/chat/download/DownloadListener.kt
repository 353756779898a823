/*
 * Stages of one download as DownloadManager reports them: onAttach when queued, then onFileReady
 * and onSuccess, or onFailure.
 */
package app.chat.download

import app.chat.download.task.DownloadTask
import java.io.File

interface DownloadListener {
    fun onAttach(task: DownloadListener)

    fun onFileReady(file: File)

    fun onSuccess(task: DownloadTask, file: File)

    fun onFailure(task: DownloadTask, listener: DownloadListener)
}
