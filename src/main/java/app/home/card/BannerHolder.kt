/*
 * Shows a group of home-feed banners in one list row, inflated from main_home_banner_view_template
 * by create. bind keeps the last BannerGroup and converts its entries into BannerInfo values.
 * Those values then go to the controller that createBannerController builds once per holder from
 * the inflated view.
 */
package app.home.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.chat.widget.recycler.BaseHolder
import app.data.model.StreamItem.BannerGroup
import xunyou.jianjia.com.R

/**
 * Banner
 */
class BannerHolder(view: View) : BaseHolder(view) {
    companion object {
        fun create(parent: ViewGroup): BannerHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.main_home_banner_view_template, parent, false
            )
            return BannerHolder(view)
        }
    }

    /**
     * Built once when the holder is constructed and reused on every bind, so rebinding a recycled
     * holder replaces its banners rather than creating a new controller.
     */
    private val bannerController = createBannerController(view)
    private var banner: BannerGroup? = null

    /**
     * Each call replaces the stored group and pushes a fresh list, so the controller only ever
     * holds the latest group's banners.
     */
    fun bind(banner: BannerGroup) {
        this.banner = banner
        // Copies each banner into BannerInfo in the same order. An empty group passes an empty
        // list.
        val banners = mutableListOf<BannerInfo>()
        for (i in 0 until banner.banners.size) {
            banners.add(
                BannerInfo(banner.banners[i].url, banner.banners[i].link)
            )
        }
        with(bannerController) {
            setBanners(banners)
        }
    }
}
