/*
 * Picks one of two item providers for each ChatMessage in the home list. getItemType maps message
 * type 101 to the nearby constant and every other type to the meet constant.
 * BaseProviderMultiAdapter then finds the provider registered under that type. LoadMoreModule adds
 * the library's load-more support.
 */
package app.home.card

import app.home.card.provider.MeetCardProvider
import app.home.card.provider.NearbyCardProvider
import app.model.entity.ChatMessage
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

private const val HomeMultiTypeNearby = 1
private const val HomeMultiTypeMeet = 2

class HomeMultiTypeAdapter : BaseProviderMultiAdapter<ChatMessage>(), LoadMoreModule {
    override fun getItemType(data: List<ChatMessage>, position: Int): Int {
        // Any type other than 101, including unknown ones, falls through to the meet layout, so
        // every message gets a type.
        return when (data[position].type) {
            101 -> {
                HomeMultiTypeNearby
            }
            else -> {
                HomeMultiTypeMeet
            }
        }
    }

    /**
     * Providers are added once when the adapter is constructed, so they exist before the first
     * getItemType lookup.
     */
    init {
        addItemProvider(NearbyCardProvider())
        addItemProvider(MeetCardProvider())
    }
}
