/*
 * Stand-in for the device's location switch, which a JVM host does not have: a test or the start
 * command (-Dgps=off) sets it. A change is broadcast as LocationManager.PROVIDERS_CHANGED_ACTION,
 * as the system does.
 */
package base.common.util

import android.content.Context
import android.content.Intent
import android.location.LocationManager

object GpsUtils {
    @Volatile
    private var enabled = true

    fun isGpsEnabled(context: Context): Boolean = enabled

    fun setGpsEnabled(context: Context, enabled: Boolean) {
        if (this.enabled == enabled) return
        this.enabled = enabled
        context.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION).setPackage(context.packageName))
    }
}
