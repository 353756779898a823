/*
 * Turns a RecyclerView into a horizontal carousel with one full-size page per banner. The
 * constructor sets up a horizontal layout manager, a PagerSnapHelper so that a swipe settles on a
 * single page, and an adapter that reads the banners list. setBanners replaces the list and
 * redraws every page, and createBannerController finds the pager by its id.
 */
package app.home.card

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.chat.util.EventTracker
import app.image.loader.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import xunyou.jianjia.com.R

/** The banner carousel of a main_home_banner_view_template: a page per banner, which opens its target. */
class BannerController(private val pager: RecyclerView) {
    /**
     * Starts empty, so the carousel shows no pages until the first setBanners call.
     */
    private var banners = listOf<BannerInfo>()

    init {
        pager.layoutManager = LinearLayoutManager(pager.context, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(pager)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = banners.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                SimpleDraweeView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    hierarchy.setPlaceholderImage(R.color.home_banner_placeholder)
                }
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val banner = banners[position]
                ImageLoader.getInstance().load(holder.itemView as SimpleDraweeView, banner.url, "banner")
                // Set again on every bind, so a recycled page opens the banner it now shows and
                // not the one it showed before.
                holder.itemView.setOnClickListener { EventTracker.PageBuilder.page(banner.target).start() }
            }
        }
    }

    fun setBanners(banners: List<BannerInfo>) {
        this.banners = banners
        pager.adapter?.notifyDataSetChanged()
    }
}

fun createBannerController(view: View) = BannerController(view.findViewById(R.id.banner_pager))
