package app.chat.opposite

/**
 * Holds the handler that call-record item clicks are forwarded to.
 */
object CallRecordDispatcher {

    /**
     * While this is null, call-record clicks do nothing.
     */
    var handler: CallRecordListener? = null
}
