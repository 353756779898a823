package app.valbenex

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import tv.fenlenia.jiaoyou.viewmodel.RecommendViewModel

/** Makes the home lists' view models, one per fragment. */
object ViewModelHelper {
    fun recommendViewModel(fragment: Fragment) = ViewModelProvider(fragment)[RecommendViewModel::class.java]

    fun getNearbyViewModel(fragment: Fragment) = ViewModelProvider(fragment)[NearbyViewModel::class.java]
}
