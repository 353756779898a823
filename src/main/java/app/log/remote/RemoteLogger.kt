package app.log.remote

import android.util.Log

/**
 * Stand-in for the remote log service, which is not part of this build: lines are written to the
 * log under the tag "RemoteLogger".
 */
class RemoteLogger private constructor() {
    fun log(tag: String, msg: String) {
        Log.w("RemoteLogger", "$tag: $msg")
    }

    companion object {
        private val instance = RemoteLogger()

        fun getInstance() = instance

        fun log(tag: String, msg: String) = instance.log(tag, msg)
    }
}
