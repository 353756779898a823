package app.call.link.model

import com.abc.LinkSource

/** A call to open in the call room: [linkType] is a LinkType ordinal; [incoming] when the other user dialled. */
data class LinkParams(
    val linkId: Long,
    val linkType: Int,
    val uid: Long,
    val incoming: Boolean,
    val age: Int,
    val gender: Int,
    val avatar: String,
    val nickname: String,
    val isVideo: Boolean,
    val linkSource: LinkSource,
    val matchId: Long,
)
