package app.chat.opposite

import android.view.View
import app.data.model.BrowseRecord

/** A browse record row's action. */
interface ItemListener {
    fun onChatClick(view: View, browseRecordItem: BrowseRecord)
}
