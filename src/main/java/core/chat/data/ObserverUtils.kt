/*
 * Strips every observer from a LiveData by reading its private observer map through reflection.
 */
package core.chat.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

object ObserverUtils {
    /** Removes every observer of [liveData], also those added with observeForever. */
    @Suppress("UNCHECKED_CAST")
    fun remove(liveData: LiveData<*>) {
        val field = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        // The keys are copied into a list first, so removal does not walk the map it changes.
        val observers = (field.get(liveData) as Iterable<Map.Entry<Observer<Any?>, *>>).map { it.key }
        observers.forEach { (liveData as LiveData<Any?>).removeObserver(it) }
    }
}
