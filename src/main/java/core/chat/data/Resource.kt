/*
 * Pairs a Status with optional data, message, code and throwable; each factory fills only the
 * fields its state needs.
 */
package core.chat.data

import com.altaza.kotlin.Status

/**
 * A value with the state of the request that produced it.
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String? = null,
    val code: Int = 0,
    val e: Throwable? = null
) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data)

        /**
         * Sets a code and no message; the other error factory sets a message and throwable and
         * leaves code at 0.
         */
        fun <T> error(code: Int, data: T?): Resource<T> = Resource(Status.ERROR, data, code = code)

        fun <T> error(message: String?, e: Throwable?, data: T? = null): Resource<T> =
            Resource(Status.ERROR, data, message, e = e)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data)
    }
}
