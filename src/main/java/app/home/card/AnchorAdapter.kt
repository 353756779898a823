package app.home.card

import android.view.View
import app.data.entity.anchor.AnchorItem
import app.data.entity.anchor.AnchorListData

/** The anchor list's adapter; its holders report clicks to a [Listener]. */
class AnchorAdapter {
    interface Listener {
        fun onPictureClick(view: View, anchorItem: AnchorItem)

        fun onTalkClick(view: View, anchorItem: AnchorItem)

        fun onItemEvent(entry: AnchorListData.Entry)
    }
}
