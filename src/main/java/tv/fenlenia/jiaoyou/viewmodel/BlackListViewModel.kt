package tv.fenlenia.jiaoyou.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chat.util.LogUtils
import app.data.repository.ValbeNexRepository
import app.model.entity.BlackItem
import app.net.GrpcChannelManager
import app.passport.rpc.GetBlockListReq
import app.passport.rpc.UserCoroutineStub
import common.core.list.ui.base.BaseListViewModel
import kotlinx.coroutines.launch

/** The users the signed-in user has blocked, from the server. */
class BlackListViewModel : BaseListViewModel<BlackItem>() {
    private val removed = MutableLiveData<Boolean>()

    /** True once a removal has unblocked its user on the server, false if it failed. */
    fun removeResult(): LiveData<Boolean> = removed

    override suspend fun loadItems() = UserCoroutineStub(GrpcChannelManager.channel).getBlockList(GetBlockListReq.getDefaultInstance())
        .listList.map { BlackItem(it.uid, it.nickname, it.avatar) }.toMutableList()

    fun removeFromBlackList(userId: Long) {
        getScope().launch {
            removed.value = try {
                ValbeNexRepository.instance.updateBlackStatus(userId, true)
                true
            } catch (e: Exception) {
                LogUtils.error("BlackListViewModel", "removeFromBlackList $e")
                false
            }
        }
    }
}
