/*
 * Defines the two call-record row actions, each receiving a context and the clicked record.
 */
package app.chat.opposite

import android.content.Context
import tv.fenlenia.jiaoyou.data.entity.SealedCallRecordItem

interface CallRecordListener {
    fun openDetail(context: Context, recordData: SealedCallRecordItem.CallRecordItem)
    fun startCall(context: Context, recordData: SealedCallRecordItem.CallRecordItem)
}
