package center.link.message.base

/** The dialled user joined the link prepared as [prepareId]. */
data class JoinCommandMessage(val prepareId: Long)

/** The dialled user quit the link prepared as [prepareId]. */
data class QuitCommandMessage(val prepareId: Long)
