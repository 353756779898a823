package app.data.entity.anchor

import app.data.entity.UserBrief

/** An anchor on the recommend list. */
data class AnchorItem(val user: UserBrief)

/** A page of anchor items; an entry is one row of it. */
class AnchorListData(val entries: List<Entry>) {
    class Entry(val item: AnchorItem)
}
