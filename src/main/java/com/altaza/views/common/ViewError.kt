/*
 * Builds a centred column holding a failure text and a red retry text; a tap on retry calls
 * refreshData on the listener, if one is set.
 */
package com.altaza.views.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import xunyou.jianjia.com.R

/** Shown when a page failed to load: its retry button asks the listener to load again. */
class ViewError @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    interface Listener {
        fun refreshData()
    }

    private var listener: Listener? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(TextView(context).apply { setText(R.string.load_failed) })
        addView(TextView(context).apply {
            // A fixed id lets callers find the retry view.
            id = R.id.error_retry
            setText(R.string.load_retry)
            setTextColor(context.getColor(R.color.color_red_FF5151))
            setOnClickListener { listener?.refreshData() }
        })
    }

    /**
     * Passing null detaches the listener, after which retry taps do nothing.
     */
    fun setListener(listener: Listener?) {
        this.listener = listener
    }
}
