/*
 * A lazily built process-wide singleton hooks into the process lifecycle and fans out its start
 * and stop events to the registered listeners. isForeground reads the lifecycle state directly.
 */
package base.common.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/** Tells its listeners when the app's process goes to the foreground and to the background. */
class AppForegroundTracker private constructor() : DefaultLifecycleObserver {
    interface Listener {
        fun onBecameForeground()

        fun onBecameBackground()
    }

    private val listeners = mutableListOf<Listener>()

    init {
        // Runs on the first getInstance; LifecycleRegistry requires that call on the main thread.
        // The list is still empty when the current state is replayed, so listeners added later get
        // no initial call and should ask isForeground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun isForeground(): Boolean = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * Iterates over a copy, so a listener may remove itself while being called.
     */
    override fun onStart(owner: LifecycleOwner) = listeners.toList().forEach { it.onBecameForeground() }

    override fun onStop(owner: LifecycleOwner) = listeners.toList().forEach { it.onBecameBackground() }

    companion object {
        private val tracker by lazy { AppForegroundTracker() }

        fun getInstance() = tracker
    }
}
