package app.valbenex

import androidx.lifecycle.MutableLiveData
import app.chat.config.AppConfig
import app.chat.util.ThreadUtils
import app.data.model.StreamItem
import app.net.GrpcChannelManager
import app.proto.home.StreamCoroutineStub
import app.proto.home.StreamListReq
import base.common.util.GpsUtils
import common.core.list.ui.base.BaseListViewModel

/** The nearby list: the location prompt while the location is off, the banner row, then users. */
class NearbyViewModel : BaseListViewModel<StreamItem>() {
    /** Whether the location is on; it is set again at each new position. */
    val locationState = MutableLiveData(GpsUtils.isGpsEnabled(AppConfig.getContext()))

    /** Whether the last load found users. */
    val hasDataState = MutableLiveData(true)

    fun setLocationEnabled(enabled: Boolean) {
        locationState.value = enabled
    }

    /** A new position, on any thread. */
    fun onLocationChanged() = ThreadUtils.runOnUi { locationState.value = locationState.value }

    fun refreshGps() = setLocationEnabled(GpsUtils.isGpsEnabled(AppConfig.getContext()))

    override suspend fun loadItems(): MutableList<StreamItem> {
        val located = locationState.value == true
        val request = StreamListReq.newBuilder().setTab(TAB).setLocated(located).build()
        val res = StreamCoroutineStub(GrpcChannelManager.channel).list(request)
        hasDataState.value = res.usersCount > 0
        val items = mutableListOf<StreamItem>()
        if (!located) items.add(StreamItem.Permission)
        items.addAll(StreamItem.bannerRows(res.bannersList))
        res.usersList.mapTo(items, StreamItem::User)
        return items
    }

    private companion object {
        const val TAB = 1
    }
}
