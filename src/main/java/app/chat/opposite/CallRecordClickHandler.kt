/*
 * Turns the adapter's detail and call clicks into openDetail and startCall on
 * CallRecordDispatcher.handler, passing the view's context. While no handler is set, clicks are
 * dropped.
 */
package app.chat.opposite

import android.view.View
import app.home.card.CallRecordAdapter
import tv.fenlenia.jiaoyou.data.entity.SealedCallRecordItem

/**
 * Forwards call-record item clicks to the handler registered in [CallRecordDispatcher].
 */
open class CallRecordClickHandler : CallRecordAdapter.Listener {
    override fun onDetailClick(
        view: View,
        recordData: SealedCallRecordItem.CallRecordItem,
    ) {
        CallRecordDispatcher.handler?.openDetail(view.context, recordData)
    }

    override fun onCallClick(
        view: View,
        recordData: SealedCallRecordItem.CallRecordItem,
    ) {
        CallRecordDispatcher.handler?.startCall(view.context, recordData)
    }
}
