/*
 * A list footer holder built around one TextView, which create makes 48 dp tall and centred. bind
 * sets its text and decides whether a tap reports to the listener.
 */
package com.altaza.main.feed

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import app.chat.util.DisplayUtils
import app.chat.widget.recycler.BaseHolder

/** The footer of a list: loading, the end text, or a failed load that a tap loads again. */
class AdapterLoadingView(private val text: TextView, private val listener: OnLoadingClickListener) : BaseHolder(text) {
    fun interface OnLoadingClickListener {
        fun onLoadingClick()
    }

    fun bind(footer: String, failed: Boolean) {
        text.text = footer
        // Clears the listener when the load did not fail, because a reused holder could otherwise
        // keep the retry tap from an earlier failed bind.
        text.setOnClickListener(if (failed) { _ -> listener.onLoadingClick() } else null)
    }

    companion object {
        fun create(parent: ViewGroup, listener: OnLoadingClickListener): AdapterLoadingView {
            val text = TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(48f))
                gravity = Gravity.CENTER
            }
            return AdapterLoadingView(text, listener)
        }
    }
}
