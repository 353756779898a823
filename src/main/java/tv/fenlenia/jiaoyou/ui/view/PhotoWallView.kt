package tv.fenlenia.jiaoyou.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import app.chat.util.ThreadUtils
import app.data.model.MediaItem
import app.image.loader.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The photos and videos at the top of a profile, one at a time: it moves on every few seconds and
 * on a tap, and shows "n/total" in the corner; stop() ends the turning.
 */
class PhotoWallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val imageView = SimpleDraweeView(context)
    private val indexView = TextView(context)
    private val items = ArrayList<MediaItem>()
    private var index = 0
    private val next = Runnable { show(index + 1) }

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(indexView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM))
        setOnClickListener { show(index + 1) }
    }

    fun setInfos(infos: List<MediaItem>?) {
        items.clear()
        infos?.let(items::addAll)
        show(0)
    }

    fun stop() = ThreadUtils.removeCallbacks(next)

    private fun show(position: Int) {
        stop()
        if (items.isEmpty()) return
        index = position % items.size
        ImageLoader.getInstance().load(imageView, items[index].url, "PhotoWallView")
        indexView.text = "${index + 1}/${items.size}"
        if (items.size > 1) ThreadUtils.postDelayed(next, 3000)
    }
}
