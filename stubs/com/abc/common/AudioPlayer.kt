/* Stand-in for the app's audio player (a device): it keeps what it was told to play, so the room's sounds can be seen. */
package com.abc.common

class AudioPlayer private constructor() {
    var source: String? = null
    var loop = false
    var playing = false

    fun setDataSource(path: String) { source = path }
    fun setLooping(looping: Boolean) { loop = looping }
    fun start() { playing = true }

    companion object {
        /** The player playing, until released. */
        var current: AudioPlayer? = null
            private set

        fun getInstance(): AudioPlayer? = current ?: AudioPlayer().also { current = it }

        fun release() {
            current?.playing = false
            current = null
        }
    }
}
