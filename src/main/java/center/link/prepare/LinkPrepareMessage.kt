package center.link.prepare

/** A dial the server prepared: its answers (join, quit, cancel, reject) name [linkPrepareId]. */
data class LinkPrepareMessage(val linkPrepareId: Long)
