package core.chat.dialog.item

/** A report reason: its code and text. */
data class ReportItem(val code: Int, val content: String)
