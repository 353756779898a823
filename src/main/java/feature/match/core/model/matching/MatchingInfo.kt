package feature.match.core.model.matching

/** The state of speed matching: open or not, by video or voice, and the matching times left. */
data class MatchingInfo(
    val isOpenMatching: Boolean = false,
    val isVideo: Boolean = false,
    val startId: Long = 0,
    val autoMatchingSwitch: Boolean = false,
    val leftTimes: Int = 0,
)
