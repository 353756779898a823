/*
 * A property delegate holds a fragment's value and clears it when the fragment's view is
 * destroyed.
 */
package com.altaza.ext

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A fragment's value that lives until the fragment's view is destroyed. */
class AutoClearedValue<T : Any>(fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private var value: T? = null

    init {
        // viewLifecycleOwnerLiveData turns null after onDestroyView, which clears the value.
        fragment.viewLifecycleOwnerLiveData.observeForever { owner -> if (owner == null) value = null }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read without the fragment's view")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}

/**
 * Used as "var x by autoCleared<T>()" inside a fragment.
 */
fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
