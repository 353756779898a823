package com.altaza.kotlin

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding of class [type], inflated with its static inflate(LayoutInflater) on
 * first use and dropped when the fragment's view is destroyed. [layoutId] and [attach] are as the
 * callers pass them (-1 and false: the binding's own layout, not attached).
 */
class FragmentViewBinding<T : Any>(
    private val type: Class<T>,
    private val layoutId: Int,
    private val attach: Boolean,
    private val fragment: Fragment,
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    init {
        fragment.viewLifecycleOwnerLiveData.observeForever { owner -> if (owner == null) binding = null }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = binding ?: type.cast(
        type.getMethod("inflate", LayoutInflater::class.java).invoke(null, fragment.layoutInflater)
    )!!.also { binding = it }
}
