package app.data.repository

import androidx.lifecycle.MutableLiveData
import app.data.model.DispatchNotice
import app.user.CommonUserLogic

/** App-wide data that screens observe. */
object DataRepository {
    /** The go-online notice settings that the start-up loads fetched last. */
    val dispatchNotice = MutableLiveData<DispatchNotice?>()

    fun refreshDispatchData() {
        dispatchNotice.postValue(CommonUserLogic.dispatchNotice)
    }
}
