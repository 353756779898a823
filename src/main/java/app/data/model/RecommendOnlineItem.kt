package app.data.model

/** The line shown under each go-online notice. */
data class RecommendOnlineItem(val description: String)
