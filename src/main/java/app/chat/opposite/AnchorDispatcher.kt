package app.chat.opposite

/**
 * Holds the handler that anchor item clicks are forwarded to.
 */
object AnchorDispatcher {

    /**
     * While this is null, anchor picture and talk clicks do nothing.
     */
    var handler: AnchorListener? = null
}
