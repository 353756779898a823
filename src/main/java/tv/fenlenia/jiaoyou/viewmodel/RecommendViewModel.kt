package tv.fenlenia.jiaoyou.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.chat.user.UserSession
import app.data.model.StreamItem
import app.net.GrpcChannelManager
import app.passport.rpc.MarginalPairRequest
import app.passport.rpc.SubBannerCoroutineStub
import app.proto.home.StreamCoroutineStub
import app.proto.home.StreamListReq
import common.core.list.ui.base.BaseListViewModel
import core.chat.data.Resource

/** The recommend list: the banners, the authentication prompt to an unverified anchor, then users. */
class RecommendViewModel : BaseListViewModel<StreamItem>() {
    override suspend fun loadItems(): MutableList<StreamItem> {
        needRefresh = false
        val res = StreamCoroutineStub(GrpcChannelManager.channel).list(StreamListReq.newBuilder().setTab(TAB).build())
        val items = StreamItem.bannerRows(res.bannersList).toMutableList()
        if (UserSession.isAnchor() && !UserSession.isVerified()) items.add(StreamItem.Auth)
        res.usersList.mapTo(items, StreamItem::Pair)
        return items
    }

    /** The url of the greeting page of the marginal-pair banner. */
    fun requestPairUrl(): LiveData<Resource<String>> = liveData {
        emit(
            try {
                Resource.success(SubBannerCoroutineStub(GrpcChannelManager.channel).getMarginalPair(MarginalPairRequest.getDefaultInstance()).url)
            } catch (e: Exception) {
                Resource.error(e.message, e)
            }
        )
    }

    companion object {
        private const val TAB = 0

        /** Set when the shown items changed, so that the list is loaded again; a load clears it. */
        private var needRefresh = false

        fun setNeedRefresh(needRefresh: Boolean) {
            this.needRefresh = needRefresh
        }
    }
}
