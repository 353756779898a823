package app.data.model

import app.proto.home.StreamBanner
import app.proto.home.StreamUser

/** A row of the home lists. */
sealed class StreamItem {
    /** A user on the nearby list. */
    data class User(
        val id: Long, val nickname: String, val avatar: String, val gender: Int, val age: Int, val area: String,
        val distance: String, val description: String, val isOnline: Boolean, val isVerified: Boolean = false,
    ) : StreamItem() {
        constructor(u: StreamUser) : this(u.uid, u.nickname, u.avatar, u.gender, u.age, u.area, u.distance, u.intro, u.online)
    }

    /** A user the recommend list pairs the signed-in user with. */
    data class Pair(
        val userId: Long, val nickname: String, val avatar: String, val gender: Int, val age: Int, val area: String,
        val distance: String, val intro: String, val location: String, val isOnline: Boolean, val isVerified: Boolean = false,
    ) : StreamItem() {
        constructor(u: StreamUser) : this(u.uid, u.nickname, u.avatar, u.gender, u.age, u.area, u.distance, u.intro, u.location, u.online)
    }

    /** A banner: [type] is a SubBannerType's, or 0 for the carousel; [link] is the page it opens. */
    data class Banner(val type: Int, val url: String, val link: String, val endTime: Long) {
        constructor(b: StreamBanner) : this(b.type, b.url, b.link, b.endTime)
    }

    /** The carousel of banners at the top. */
    data class BannerGroup(val banners: List<Banner>) : StreamItem()

    /** The row of matching, greeting and beauty banners. */
    data class BannerItem(val banners: List<Banner>) : StreamItem()

    /** The prompt to turn the location on. */
    object Permission : StreamItem()

    /** The prompt to an unverified anchor to authenticate. */
    object Auth : StreamItem()

    companion object {
        /** The carousel (banners of type 0) and the banner row, each if it has banners. */
        fun bannerRows(banners: List<StreamBanner>): List<StreamItem> {
            val (carousel, row) = banners.map(::Banner).partition { it.type == 0 }
            return listOfNotNull(carousel.takeIf { it.isNotEmpty() }?.let(::BannerGroup), row.takeIf { it.isNotEmpty() }?.let(::BannerItem))
        }
    }
}
