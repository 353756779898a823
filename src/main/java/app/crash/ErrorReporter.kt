package app.crash

import android.util.Log

/**
 * Stand-in for the crash reporting service, which is not part of this build: exceptions are
 * written to the log under the tag "ErrorReporter".
 */
class ErrorReporter private constructor() {
    fun recordException(e: Throwable) {
        Log.e("ErrorReporter", e.toString(), e)
    }

    companion object {
        val instance = ErrorReporter()
    }
}
