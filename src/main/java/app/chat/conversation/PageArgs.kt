package app.chat.conversation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.altaza.photoandrvideo.PickFileItem

/** Arguments of the base profile page. */
data class BaseProfileArgs(val profileArg: Int) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putInt("profileArg", profileArg) }
}

/** Arguments of the my-photos page. */
data class MyPhotoArgs(val flag: Boolean, val count: Int, val limit: Int, val mode: Int) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("flag", flag)
        putInt("count", count)
        putInt("limit", limit)
        putInt("mode", mode)
    }
}

/** Arguments of the video picker. */
data class PickVideoArgs(val flag: Boolean, val count: Int, val limit: Int) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("flag", flag)
        putInt("count", count)
        putInt("limit", limit)
    }
}

/** Arguments of the video capture page. */
data class VideoCaptureArgs(val info: PickFileItem) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("info", info) }
}
