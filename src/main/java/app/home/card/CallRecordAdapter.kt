package app.home.card

import android.view.View
import tv.fenlenia.jiaoyou.data.entity.SealedCallRecordItem

/** The call records list's adapter; its holders report clicks to a [Listener]. */
class CallRecordAdapter {
    interface Listener {
        fun onDetailClick(view: View, recordData: SealedCallRecordItem.CallRecordItem)

        fun onCallClick(view: View, recordData: SealedCallRecordItem.CallRecordItem)
    }
}
