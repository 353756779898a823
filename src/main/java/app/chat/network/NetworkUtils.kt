/*
 * Reports whether the active network is connected, using the deprecated NetworkInfo API; no active
 * network counts as unavailable.
 */
package app.chat.network

import android.content.Context
import android.net.ConnectivityManager
import app.chat.config.AppConfig

object NetworkUtils {
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val manager = AppConfig.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
