package app.data.model

/** How long a go-online notice stays up, and its text. */
data class DispatchNotice(val duration: Long, val noticeText: String)
