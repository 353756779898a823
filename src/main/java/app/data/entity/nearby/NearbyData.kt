package app.data.entity.nearby

import app.data.entity.UserBrief

/** A user on the nearby list. */
data class NearbyData(val user: UserBrief)

/** A page of nearby users; an entry is one row of it. */
class NearbyListData(val entries: List<Entry>) {
    class Entry(val item: NearbyData)
}
