/*
 * Lays out a row of banner images, each inside a FrameLayout slot, using sizes the caller gives to
 * setItemSize. Each bind applies the slot size to the slot and the image size to the image, then
 * loads the banner's url and sets a click handler that passes the banner on.
 */
package app.home.card

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.data.model.StreamItem
import app.image.loader.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import xunyou.jianjia.com.R

/** The banner row: one image per banner in a slot of the set size; a tap goes to the listener. */
class SubBannerAdapter : RecyclerView.Adapter<SubBannerAdapter.Holder>() {
    fun interface OnItemClickListener {
        fun onItemClick(view: View, banner: StreamItem.Banner)
    }

    class Holder(val slot: FrameLayout, val image: SimpleDraweeView) : RecyclerView.ViewHolder(slot)

    private var listener: OnItemClickListener? = null
    private var banners = listOf<StreamItem.Banner>()
    /**
     * All four sizes start at zero, so binding before setItemSize gives slots and images of zero
     * size.
     */
    private var slotWidth = 0
    private var slotHeight = 0
    private var width = 0
    private var height = 0

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Does not refresh any rows: rows bound earlier keep their old sizes until they are bound
     * again, so call this before setData.
     */
    fun setItemSize(slotWidth: Int, slotHeight: Int, width: Int, height: Int) {
        this.slotWidth = slotWidth
        this.slotHeight = slotHeight
        this.width = width
        this.height = height
    }

    fun setData(banners: List<StreamItem.Banner>) {
        this.banners = banners
        notifyDataSetChanged()
    }

    override fun getItemCount() = banners.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val image = SimpleDraweeView(parent.context).apply { hierarchy.setPlaceholderImage(R.color.home_banner_placeholder) }
        return Holder(FrameLayout(parent.context).apply { addView(image) }, image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val banner = banners[position]
        holder.slot.layoutParams = RecyclerView.LayoutParams(slotWidth, slotHeight)
        holder.image.layoutParams = FrameLayout.LayoutParams(width, height)
        ImageLoader.getInstance().load(holder.image, banner.url, "sub_banner")
        // listener is read at tap time, so a listener set after binding still gets the click; with
        // no listener set, a tap does nothing.
        holder.image.setOnClickListener { listener?.onItemClick(it, banner) }
    }
}
