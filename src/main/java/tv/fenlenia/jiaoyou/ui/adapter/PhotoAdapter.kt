/*
 * RecyclerView adapter for a photo grid: the photos, then one add slot, capped at spanCount cells.
 * Each cell's height is set to a square side when its holder is created. Binding wires taps to the
 * callbacks and a long press on a photo to the drag helper.
 */
package tv.fenlenia.jiaoyou.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.chat.widget.photo.PhotoHelper
import app.data.model.MediaItem
import app.image.loader.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import xunyou.jianjia.com.R

/**
 * The photos of a grid of [spanCount] square cells, then an add slot in the next free cell; a long
 * press on a photo picks it up for [helper].
 */
class PhotoAdapter(
    private val context: Context,
    private val helper: PhotoHelper<MediaItem>,
    private val photos: List<MediaItem>,
    private val onAddClick: () -> Unit,
    private val onPhotoClick: (MediaItem) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read by getItemCount and onCreateViewHolder, so it has to be set before the list lays out
     * its items; the default of 1 shows a single cell.
     */
    var spanCount = 1

    /**
     * With spanCount 4: 2 photos give 3 cells, two photos and the add slot; 4 or more photos give
     * 4 photo cells and no add slot.
     */
    override fun getItemCount() = minOf(photos.size + 1, spanCount)

    override fun getItemViewType(position: Int) = if (position < photos.size) PHOTO else ADD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == PHOTO) SimpleDraweeView(context) else ImageView(context).apply {
            id = R.id.photo_add_slot
            setImageResource(R.drawable.ic_photo_add)
            scaleType = ImageView.ScaleType.CENTER
            setBackgroundResource(R.color.color_gray_f5f5f5)
        }
        // For example, a 1080 px parent with no padding and spanCount 3 gives a side of 360 px. A
        // parent not yet laid out has width 0, so the side is 0 and the cell wraps its content.
        val side = (parent.width - parent.paddingLeft - parent.paddingRight) / spanCount
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (side > 0) side else ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view: View = holder.itemView
        if (getItemViewType(position) == ADD) {
            view.setOnClickListener { onAddClick() }
            return
        }
        val photo = photos[position]
        ImageLoader.getInstance().load(view as SimpleDraweeView, photo.url, "PhotoAdapter")
        view.setOnClickListener { onPhotoClick(photo) }
        // Returning true consumes the long press, so no click follows it.
        view.setOnLongClickListener { helper.startDrag(holder); true }
    }

    private companion object {
        const val PHOTO = 0
        const val ADD = 1
    }
}
