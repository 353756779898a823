/*
 * A file to fetch from url and store at path.
 */
package app.chat.download.task

data class DownloadTask(val url: String, val path: String)
