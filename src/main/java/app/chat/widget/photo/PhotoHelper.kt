/*
 * Lets the user reorder a photo grid by dragging. bind attaches an ItemTouchHelper whose callback
 * limits which cells may move and swaps entries in the caller's list as a photo passes over
 * another; startDrag starts a drag by hand, and release detaches the helper. startDrag does
 * nothing before bind or after release.
 */
package app.chat.widget.photo

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

/** Drag and drop in a photo grid: a long press picks a photo up and the callback says where it may go. */
class PhotoHelper<T> {
    private var touchHelper: ItemTouchHelper? = null

    @Suppress("UNUSED_PARAMETER")
    fun bind(root: View, context: Context, recyclerView: RecyclerView, photos: MutableList<T>, callback: PhotoListCallback) {
        touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder): Int {
                val position = holder.bindingAdapterPosition
                // Cells before callback.start() and cells past the photos, such as a trailing add
                // cell, get no flags and cannot be picked up.
                if (position < callback.start() || position >= photos.size) return 0
                // With one column photos move only up and down; the swipe flags are 0, so no swipe
                // starts.
                val sideways = if (callback.getSpanCount() > 1) ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT else 0
                return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or sideways, 0)
            }

            override fun onMove(recyclerView: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                val fromPosition = from.bindingAdapterPosition
                val toPosition = to.bindingAdapterPosition
                if (!callback.canAddPhoto(fromPosition, toPosition) || toPosition >= photos.size) return false
                // The swap changes the list passed to bind, and notifyItemMoved moves the row to
                // match; returning false leaves the photo where it is.
                Collections.swap(photos, fromPosition, toPosition)
                recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {}
        }).apply { attachToRecyclerView(recyclerView) }
    }

    fun startDrag(holder: RecyclerView.ViewHolder) {
        touchHelper?.startDrag(holder)
    }

    fun release() {
        touchHelper?.attachToRecyclerView(null)
        touchHelper = null
    }
}
