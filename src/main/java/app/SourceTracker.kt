package app

/** Where the user came to the page being opened from, for its reports. */
object SourceTracker {
    private var source = ""

    fun setSource(value: String) {
        source = value
    }

    fun getSource() = source
}
