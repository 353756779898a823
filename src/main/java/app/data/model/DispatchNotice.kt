package app.data.model

/** How long a go-online notice stays up, and its text. */
data class DispatchNotice(val duration: Int, val noticeText: String)
