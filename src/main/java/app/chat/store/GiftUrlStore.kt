package app.chat.store

import app.chat.PreferenceStore

/** The url of each downloaded gift file, by gift id. */
object GiftUrlStore : PreferenceStore("gift_url_pref") {
    fun get(giftId: String): String = getString(giftId, "")

    fun put(giftId: String, url: String) = putString(giftId, url)
}
