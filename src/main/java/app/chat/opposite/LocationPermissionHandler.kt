/*
 * Routes nearby chat and card clicks to NearbyDispatcher.handler, doing nothing when none is set,
 * and ignores item events. Permission results go to the constructor's callback through runOnUi, so
 * the callback runs on the UI thread whichever thread reports the result.
 */
package app.chat.opposite

import android.view.View
import app.chat.util.ThreadUtils as UiThread
import app.data.entity.nearby.NearbyData
import app.data.entity.nearby.NearbyListData
import app.home.card.NearbyAdapter

/**
 * Forwards nearby item clicks to [NearbyDispatcher] and location permission results
 * to [onLocationPermission].
 */
open class LocationPermissionHandler(
    val onLocationPermission: (Boolean) -> Unit
) : NearbyAdapter.Listener {
    override fun onChat(view: View, nearbyData: NearbyData) {
        NearbyDispatcher.handler?.onChat(view.context, nearbyData)
    }

    override fun onCard(view: View, nearbyData: NearbyData) {
        NearbyDispatcher.handler?.onCard(view.context, nearbyData)
    }

    override fun onItemEvent(entry: NearbyListData.Entry) {
    }

    override fun onPermissionResult(granted: Boolean) {
        UiThread.runOnUi {
            onLocationPermission(granted)
        }
    }

}
