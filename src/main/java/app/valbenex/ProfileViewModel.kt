/*
 * Decides whether the call room shows its gift promotion, and keeps one LiveData per gift
 * scheduler. The promotion is on only while showPromotion has run since the last reset and the
 * last server check found at least one resource. loadPromotion and showPromotion may come in
 * either order, since each ends in update, which recomputes the result from both flags.
 */
package app.valbenex

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import app.chat.base.BaseViewModel
import app.net.GrpcChannelManager
import com.abc.linkmicui.RoomLInkConstant
import com.google.protobuf.Empty
import com.six.gift.GiftCoroutineStub
import kotlinx.coroutines.launch
import tv.fenlenia.jiaoyou.data.entity.GiftMessageWrapper

/** The call room's gift promotion, shown while calling when the server has gifts, and the gifts received, by scheduler. */
class ProfileViewModel : BaseViewModel() {
    val promotion = MutableLiveData(false)
    private val gifts = SparseArray<MutableLiveData<GiftMessageWrapper?>>().apply {
        // Keyed by each MsgScheduler's value (1 and 2), so look an entry up by that number, not by
        // index.
        RoomLInkConstant.MsgScheduler.values().forEach { put(it.value, MutableLiveData()) }
    }
    private var hasGifts = false
    private var shown = false

    fun giftMessages() = gifts

    fun loadPromotion() {
        getScope().launch {
            // A failed request counts as no gifts.
            hasGifts = runCatching {
                GiftCoroutineStub(GrpcChannelManager.channel).resourcePreCheck(Empty.getDefaultInstance()).resourceInfosCount > 0
            }.getOrDefault(false)
            update()
        }
    }

    fun showPromotion() {
        shown = true
        update()
    }

    fun resetPromotion() {
        shown = false
        update()
        for (i in 0 until gifts.size()) gifts.valueAt(i).value = null
    }

    private fun update() {
        promotion.value = shown && hasGifts
    }
}
