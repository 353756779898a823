/*
 * Pairs one banner's image url with the link it targets.
 */
package app.home.card

data class BannerInfo(
    val url: String,
    val target: String
) {
    override fun toString(): String = "BaseBannerInfo(url=$url, target=$target)"
}
