package app.chat.util

import java.security.MessageDigest

object UrlUtils {
    /** A file name made from the whole url, so each url has its own file. */
    fun fileName(url: String): String =
        MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
}
