package common.core.list.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.chat.base.BaseViewModel
import core.chat.data.Resource

/** The view model of a BaseListFragment: loads the list and keeps the items last loaded. */
abstract class BaseListViewModel<T> : BaseViewModel() {
    private var items = mutableListOf<T>()

    protected abstract suspend fun loadItems(): MutableList<T>

    /** The items shown; the list adapter shows this same list. */
    fun currentItems(): MutableList<T> = items

    fun load(): LiveData<Resource<MutableList<T>>> = liveData {
        emit(
            try {
                Resource.success(loadItems().also { items = it })
            } catch (e: Exception) {
                Resource.error(e.message, e)
            }
        )
    }
}
