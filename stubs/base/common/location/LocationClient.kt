/*
 * Stand-in for the map SDK's location client (the device's position), which a JVM host does not
 * have: a started client reports the city that a test or the start command (-Dcity=) sets, at its
 * start and on each change.
 */
package base.common.location

import android.content.Context

class LocationClient(context: Context) {
    interface Callback {
        fun onCityChanged(province: String?, city: String?, district: String?)
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun start() {
        synchronized(started) { started.add(this) }
        report()
    }

    fun stop() {
        synchronized(started) { started.remove(this) }
    }

    private fun report() {
        val (province, city, district) = place
        callback?.onCityChanged(province, city, district)
    }

    companion object {
        private val started = mutableSetOf<LocationClient>()

        @Volatile
        private var place = Triple("浙江", "杭州", "西湖区")

        /** Moves the device; the started clients report the new city. */
        fun setCity(province: String, city: String, district: String) {
            place = Triple(province, city, district)
            synchronized(started) { started.toList() }.forEach { it.report() }
        }
    }
}
