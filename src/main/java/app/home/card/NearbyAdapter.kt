package app.home.card

import android.view.View
import app.data.entity.nearby.NearbyData
import app.data.entity.nearby.NearbyListData

/** The nearby list's adapter; its holders report clicks to a [Listener]. */
class NearbyAdapter {
    interface Listener {
        fun onChat(view: View, nearbyData: NearbyData)

        fun onCard(view: View, nearbyData: NearbyData)

        fun onItemEvent(entry: NearbyListData.Entry)

        fun onPermissionResult(granted: Boolean)
    }
}
