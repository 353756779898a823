package core.im.link

/** What a call room's controls do; the room forwards back presses to it. */
interface LinkControlListener {
    fun onBackPressed()
}
