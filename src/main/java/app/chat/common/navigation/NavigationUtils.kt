package app.chat.common.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

object NavigationUtils {
    /**
     * Goes back to [destinationId]: pops the pages above it when it is on the back stack (it too when
     * [inclusive]), else opens it in place of the current page.
     */
    fun navigateBackTo(fragment: Fragment, destinationId: Int, inclusive: Boolean) {
        val navController = fragment.findNavController()
        if (navController.popBackStack(destinationId, inclusive)) return
        val current = navController.currentDestination ?: return
        navController.navigate(destinationId, null, NavOptions.Builder().setPopUpTo(current.id, true).build())
    }
}
