/*
 * Carries the nickName navigation argument for the official message screen. It writes the value to
 * a Bundle and reads it back under the key nickName, using the same fixed default when the key is
 * absent.
 */
package app.chat.conversation

import android.os.Bundle
import androidx.navigation.NavArgs

data class OfficialMessageFragmentArgs(
    val nickName: String = "官方助手"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("nickName", this.nickName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfficialMessageFragmentArgs {
            bundle.classLoader = OfficialMessageFragmentArgs::class.java.classLoader
            // A missing key falls back to the default, but a key that is present with a null value
            // throws IllegalArgumentException.
            val nickName: String = if (bundle.containsKey("nickName")) {
                bundle.getString("nickName")
                    ?: throw IllegalArgumentException("Argument \"nickName\" is marked as non-null but was passed a null value.")
            } else {
                "官方助手"
            }
            return OfficialMessageFragmentArgs(nickName)
        }
    }
}
