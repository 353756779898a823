package app.chat

import androidx.lifecycle.MutableLiveData
import app.chat.util.LogUtils
import app.data.repository.ValbeNexRepository
import com.six.frontend.user.InfoPageResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A user's profile as the server last gave it, kept per user id. */
class ProfileHelper private constructor(private val uid: String) {
    val profile = MutableLiveData<InfoPageResponse>()

    /** Loads the profile when none is kept yet, or always when [force]. */
    fun refresh(force: Boolean) {
        if (!force && profile.value != null) return
        CoroutineScope(Dispatchers.Main).launch {
            try {
                profile.value = ValbeNexRepository.instance.getInfoPage(uid.toLong())
            } catch (e: Exception) {
                LogUtils.error("ProfileHelper", "fail refresh $e")
            }
        }
    }

    companion object {
        private val profiles = HashMap<String, ProfileHelper>()

        fun load(uid: String) = profiles.getOrPut(uid) { ProfileHelper(uid) }
    }
}
