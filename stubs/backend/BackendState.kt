/*
 * Stand-in for the app's server, which is not part of this project: the state it keeps in memory,
 * seeded from seed.json (see BackendServer).
 */
package backend

import com.google.gson.Gson

class SeedUser(
    val uid: Long = 0, val nickname: String = "", val avatar: String = "", val gender: Int = 0, val age: Int = 0,
    val job: String = "", val monthIncome: String = "", val education: String = "", val height: String = "",
    val weight: String = "", val aim: String = "", val dateAble: Int = 0, val marryStatus: Int = 0,
    val location: String = "", val liveTogether: Int = 0, val intro: String = "", val online: Boolean = false,
    val photos: List<SeedMedia> = emptyList(), val videos: List<SeedMedia> = emptyList(),
    val wallImages: List<String> = emptyList(),
)

class SeedMedia(val id: Long = 0, val url: String = "", val status: Int = 0, val duration: Int = 0)

class SeedGift(val giftId: Long = 0, val webmUrl: String = "")

class SeedConfig(
    var audit: Boolean = false, var shop: Boolean = false, var youngModePop: Boolean = false,
    var dispatchDuration: Int = 0, var dispatchNotice: String = "",
    var chargeNotice: String = "", var sendGiftNotice: String = "", var notReplyBackNotice: String = "",
    var firstChargeMsgNotice: String = "", var busyCheckDuration: Int = 0, var busyRelationNums: Int = 0,
)

class Seed(
    val users: List<SeedUser> = emptyList(),
    val config: SeedConfig = SeedConfig(),
    val greetingTexts: List<String> = emptyList(),
    val gifts: List<SeedGift> = emptyList(),
    val giftNeedLoad: Boolean = false,
    val marginalPairUrl: String = "",
    val intimacy: Map<String, Double> = emptyMap(),
    val banners: List<SeedBanner> = emptyList(),
    val distances: Map<String, String> = emptyMap(),
)

/** Who did what to whom: each pair is (from uid, to uid). */
class BackendState(seed: Seed) {
    val users = seed.users.associateBy { it.uid }.toMutableMap()
    val config = seed.config
    val greetingTexts = seed.greetingTexts
    var gifts = seed.gifts
    var giftNeedLoad = seed.giftNeedLoad
    var marginalPairUrl = seed.marginalPairUrl
    /** Intimacy of a pair, keyed "from-to". */
    val intimacy = seed.intimacy.toMutableMap()
    val follows = mutableSetOf<Pair<Long, Long>>()
    val blocks = mutableSetOf<Pair<Long, Long>>()
    val greetings = mutableListOf<Pair<Long, Long>>()
    val sayHelloMarks = mutableSetOf<Pair<Long, Long>>()
    val pageDots = mutableSetOf<Pair<Long, Long>>()
    val reports = mutableListOf<Report>()
    val addedPhotos = mutableListOf<Pair<Long, String>>()
    /** The price in coins of a chat message to a user. */
    val chatPrices = mutableMapOf<Long, Long>()

    class Report(val from: Long, val uid: Long, val reason: Int, val content: String)

    /** The home lists' banners. */
    val banners = seed.banners.toMutableList()
    /** Distance between two users, keyed "from-to". */
    val distances = seed.distances
    /** Speed matchings started: (uid, by video). */
    val matchings = mutableListOf<Pair<Long, Boolean>>()
    /** Calls requested (from, to). */
    val links = mutableListOf<Pair<Long, Long>>()
    /** Calls rung in a link, by call id; state ringing, answered, cancelled, rejected or ended. */
    val calls = mutableMapOf<Long, Call>()
    /** The call requests received, as "cancel 3", "reject 3", "quit 1". */
    val callRequests = mutableListOf<String>()

    class Call(val from: Long, val to: Long, val linkId: Long, var state: String = "ringing")
    /** Start ids of the speed matchings ended: closed, or begun with the user found. */
    val matchingsEnded = mutableSetOf<Long>()

    companion object {
        fun load(json: String) = BackendState(Gson().fromJson(json, Seed::class.java))
    }
}

class SeedBanner(val type: Int = 0, val url: String = "", val link: String = "", val endTime: Long = 0)
