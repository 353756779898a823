package center.link.message.business

/** The link prepared as [linkPrepareId] was cancelled. */
data class CancelMessage(val linkPrepareId: Long)

/** The dialled user rejected the link prepared as [linkPrepareId]. */
data class RejectMessage(val linkPrepareId: Long)
