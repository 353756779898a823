package app.chat.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.chat.config.AppConfig

object NetworkUtils {
    fun isNetworkAvailable(): Boolean {
        val manager = AppConfig.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
