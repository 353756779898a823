/*
 * Builds the view models that need constructor arguments, and hands out view models scoped to a
 * fragment or to the current navigation entry. The stream and user chat getters pass this factory
 * to ViewModelProvider, so create runs only when the fragment has no instance yet. The other
 * getters use the provider's default factory. viewModelFor throws when the controller has no
 * current back stack entry.
 */
package app.chat.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import app.chat.viewmodel.StreamChatViewModel
import app.chat.viewmodel.UserChatViewModel
import app.data.repository.DataRepository
import app.core.base.EventRepository
import app.valbenex.MessageViewModel
import app.valbenex.NearbyViewModel
import app.viewmodel.BrowseRecordViewModel
import tv.fenlenia.jiaoyou.viewmodel.BlackListViewModel
import app.valbenex.OppositeUserViewModel
import core.LinkRepository
import tv.fenlenia.jiaoyou.viewmodel.GoOnlineViewModel
import tv.fenlenia.jiaoyou.viewmodel.RecommendViewModel

object DataViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes,
        // so the first matching branch wins. A class that no branch covers throws
        // IllegalArgumentException.
        return when {
            modelClass.isAssignableFrom(UserChatViewModel::class.java) -> {
                UserChatViewModel(DataRepository, EventRepository)
            }

            modelClass.isAssignableFrom(StreamChatViewModel::class.java) -> {
                StreamChatViewModel(DataRepository, EventRepository)
            }

            modelClass.isAssignableFrom(GoOnlineViewModel::class.java) -> GoOnlineViewModel()

            modelClass.isAssignableFrom(MessageViewModel::class.java) -> MessageViewModel()
            modelClass.isAssignableFrom(OppositeUserViewModel::class.java) -> OppositeUserViewModel(LinkRepository.instance)

            else -> {
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        } as T
    }

    fun getStreamChatViewModel(fragment: Fragment): StreamChatViewModel {
        // The same fragment gets the same instance on every call; a different fragment gets its
        // own.
        return ViewModelProvider(fragment, this).get(StreamChatViewModel::class.java)
    }

    /**
     * These skip create and use the default factory, so their classes must be buildable by that
     * factory without this factory's arguments.
     */
    fun recommendViewModel(fragment: Fragment) = ViewModelProvider(fragment)[RecommendViewModel::class.java]

    fun getNearbyViewModel(fragment: Fragment) = ViewModelProvider(fragment)[NearbyViewModel::class.java]

    fun blackListViewModel(fragment: Fragment) = ViewModelProvider(fragment)[BlackListViewModel::class.java]

    fun browseRecordViewModel(fragment: Fragment) = ViewModelProvider(fragment)[BrowseRecordViewModel::class.java]

    /** The view model of the page that [navController] shows; each opening of the page has its own. */
    inline fun <reified T : ViewModel> viewModelFor(navController: NavController): T =
        ViewModelProvider(navController.currentBackStackEntry!!)[T::class.java]

    fun getUserChatViewModel(fragment: Fragment): UserChatViewModel {
        return ViewModelProvider(fragment, this).get(UserChatViewModel::class.java)
    }
}
