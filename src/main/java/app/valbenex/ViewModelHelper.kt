package app.valbenex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController

/** Where the screens get their view models. */
object ViewModelHelper {
    /** The view model of the navigation graph, shared by the pages of [navController]. */
    inline fun <reified T : ViewModel> viewModelFor(navController: NavController): T =
        ViewModelProvider(navController.getViewModelStoreOwner(navController.graph.id))[T::class.java]
}
