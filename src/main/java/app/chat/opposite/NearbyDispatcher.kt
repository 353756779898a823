package app.chat.opposite

/**
 * Holds the handler that nearby item clicks are forwarded to.
 */
object NearbyDispatcher {

    /**
     * While this is null, nearby chat and card clicks do nothing.
     */
    var handler: NearbyListener? = null
}
