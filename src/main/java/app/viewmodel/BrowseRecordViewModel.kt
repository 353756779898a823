package app.viewmodel

import app.data.model.BrowseRecord
import app.data.repository.BrowseRecordRepository
import common.core.list.ui.base.BaseListViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/** The profiles the signed-in user has visited, latest first, as the other user's page stored them. */
class BrowseRecordViewModel : BaseListViewModel<BrowseRecord>() {
    private var first: Deferred<List<BrowseRecord>>? = null

    /** Starts reading the records before the list asks for them. */
    fun loadData() {
        first = getScope().async { BrowseRecordRepository.instance.getAll() }
    }

    override suspend fun loadItems(): MutableList<BrowseRecord> =
        (first?.also { first = null }?.await() ?: BrowseRecordRepository.instance.getAll()).toMutableList()
}
