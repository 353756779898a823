/*
 * Defines the chat and card actions for a nearby entry, given a context.
 */
package app.chat.opposite

import android.content.Context
import app.data.entity.nearby.NearbyData

interface NearbyListener {
    fun onChat(context: Context, nearbyData: NearbyData)

    fun onCard(context: Context, nearbyData: NearbyData)
}
