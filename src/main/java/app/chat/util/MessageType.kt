package app.chat.util

/** The ids of the message types sent through MessageManager. */
object MessageType {
    // speed matching: 200..299
    @JvmStatic fun closeLinkPageType() = 200

    @JvmStatic fun joinCommandType() = 201

    @JvmStatic fun quitCommandType() = 202

    @JvmStatic fun cancelCommandType() = 203

    @JvmStatic fun rejectCommandType() = 204
}
