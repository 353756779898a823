/*
 * Forwards the device's location-provider broadcasts to a listener as an on/off flag, from
 * construction until release.
 */
package base.common.status

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import base.common.util.GpsUtils

interface StatusListener {
    fun onGpsStatusChanged(isOpened: Boolean)
}

/** Tells [listener] each change of the device's location switch, until release(). */
class StatusHelper(private val context: Context, private val listener: StatusListener) {
    private val receiver = object : BroadcastReceiver() {
        // Reads the switch state again at each broadcast instead of using the intent, so the
        // listener can get the same value twice in a row.
        override fun onReceive(context: Context, intent: Intent) = listener.onGpsStatusChanged(GpsUtils.isGpsEnabled(context))
    }

    init {
        context.registerReceiver(receiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    /**
     * Call once: unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    fun release() = context.unregisterReceiver(receiver)
}
