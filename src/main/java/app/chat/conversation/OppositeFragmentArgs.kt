/*
 * Carries the other user's id to their page in a Bundle under the key "userId"; fromBundle reads
 * back what toBundle writes.
 */
package app.chat.conversation

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of the other user's page. */
data class OppositeFragmentArgs(val userId: Int) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putInt("userId", userId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OppositeFragmentArgs {
            // A bundle without the key fails here with IllegalArgumentException instead of
            // yielding getInt's default 0.
            require(bundle.containsKey("userId")) { "Required argument \"userId\" is missing" }
            return OppositeFragmentArgs(bundle.getInt("userId"))
        }
    }
}
