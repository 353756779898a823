package app.home.card

import app.home.card.provider.MeetCardProvider
import app.home.card.provider.NearbyCardProvider
import app.model.entity.ChatMessage
import h.s.a.c.a.b_2
import h.s.a.c.a.h.d_2

private const val HomeMultiTypeNearby = 1
private const val HomeMultiTypeMeet = 2

class HomeMultiTypeAdapter : b_2<ChatMessage>(), d_2 {
    override fun m0(data: List<ChatMessage>, position: Int): Int {
        // Type 101 maps to the nearby card. Every other type, including unknown ones, maps to the
        // meet card.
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
     * Both providers are registered at construction, before any data is bound.
     */
    init {
        i0(NearbyCardProvider())
        i0(MeetCardProvider())
    }

    companion object
}
