/*
 * Passes adapter picture and talk clicks to whatever AnchorListener sits in
 * AnchorDispatcher.handler, along with the view's context. While no handler is set, clicks do
 * nothing, and item events are ignored.
 */
package app.chat.opposite

import android.view.View
import app.data.entity.anchor.AnchorItem
import app.data.entity.anchor.AnchorListData
import app.home.card.AnchorAdapter

/**
 * Forwards anchor item clicks to the handler registered in [AnchorDispatcher].
 */
open class AnchorClickHandler : AnchorAdapter.Listener {
    override fun onPictureClick(
        view: View,
        anchorItem: AnchorItem,
    ) {
        AnchorDispatcher.handler?.onPictureDetail(view.context, anchorItem)
    }

    override fun onTalkClick(
        view: View,
        anchorItem: AnchorItem,
    ) {
        AnchorDispatcher.handler?.onTalk(view.context, anchorItem)
    }

    override fun onItemEvent(entry: AnchorListData.Entry) { }
}
