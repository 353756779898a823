package tv.fenlenia.jiaoyou.chat.scheduler

import android.view.View
import tv.fenlenia.jiaoyou.data.entity.GiftMessageWrapper
import tv.fenlenia.jiaoyou.ui.view.GiftAlertItemView

/** Shows the messages given to it one at a time on its view, each for [duration] ms; none while paused. */
open class MsgScheduler<T>(private val duration: Long = 3000) {
    private val queue = ArrayDeque<T>()
    private var view: View? = null
    private var paused = false
    private var showing = false
    private val hide = Runnable {
        view?.visibility = View.GONE
        showing = false
        next()
    }

    fun attachViews(view: View) {
        this.view = view.apply { visibility = View.GONE }
    }

    fun schedule(msg: T) {
        queue.addLast(msg)
        next()
    }

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
        next()
    }

    fun detach() {
        view?.removeCallbacks(hide)
        view = null
        queue.clear()
        showing = false
    }

    protected open fun show(view: View, msg: T) {}

    private fun next() {
        val v = view ?: return
        if (paused || showing) return
        val msg = queue.removeFirstOrNull() ?: return
        showing = true
        show(v, msg)
        v.visibility = View.VISIBLE
        v.postDelayed(hide, duration)
    }
}

/** The line telling who sent which gift. */
class GiftAlertScheduler : MsgScheduler<GiftMessageWrapper>() {
    override fun show(view: View, msg: GiftMessageWrapper) = (view as GiftAlertItemView).bind(msg)
}

/** The gift's animation over the video. */
class GiftAnimScheduler : MsgScheduler<GiftMessageWrapper>(5000)
