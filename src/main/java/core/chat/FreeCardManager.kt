package core.chat

/** The free message cards each user has left; a card pays for one message. */
class FreeCardManager private constructor() {
    class CardInfo(var remainingCount: Int = 0)

    private val cards = HashMap<String, CardInfo>()

    fun getCardInfo(uid: String): CardInfo = cards.getOrPut(uid) { CardInfo() }

    companion object {
        val instance = FreeCardManager()
    }
}
