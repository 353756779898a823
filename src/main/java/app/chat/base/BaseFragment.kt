package app.chat.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import core.im.DialogHelper

/**
 * Base of the app's screens: createView makes the view, initView runs once it is created.
 */
abstract class BaseFragment : Fragment() {
    open fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

    open fun initView(savedInstanceState: Bundle?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
    }

    fun isViewDestroyed(): Boolean = view == null

    /** Leaves the screen: back in the navigation graph, else closes the activity. */
    open fun onBackPressed() {
        val host = parentFragment as? NavHostFragment
        if (host == null || !host.navController.popBackStack()) activity?.finish()
    }

    fun showLoading() {
        activity?.let { DialogHelper.showLoading(it) }
    }

    fun dismissLoading() = DialogHelper.dismissLoading()
}
