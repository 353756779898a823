package app.chat.widget.photo

/** What a photo grid asks its page: where dragging starts, and whether a photo may go to a cell. */
interface PhotoListCallback {
    /** The grid's columns; 0 or 1 lets photos move up and down only. */
    fun getSpanCount(): Int

    /** The first cell whose photo may be picked up. */
    fun start(): Int

    fun canAddPhoto(fromPosition: Int, toPosition: Int): Boolean

    fun openPhotoManager()
}
