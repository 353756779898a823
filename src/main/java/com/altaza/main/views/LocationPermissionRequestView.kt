/*
 * Builds, in code, a centred vertical column holding a tip and two buttons. A tap on allow reports
 * true and a tap on deny reports false to the listener set by setListener.
 */
package com.altaza.main.views

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.chat.util.DisplayUtils
import xunyou.jianjia.com.R

/** Asks the user to let the app use the location: allowing or not goes to the listener. */
class LocationPermissionRequestView(context: Context) : LinearLayout(context) {
    fun interface Callback {
        fun onResult(granted: Boolean)
    }

    /**
     * Null until setListener is called, so taps before that do nothing; the view never removes
     * itself, so each further tap reports again.
     */
    private var listener: Callback? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val padding = DisplayUtils.dp2px(16f)
        setPadding(padding, padding, padding, padding)
        addView(TextView(context).apply { setText(R.string.location_request_tip) })
        addView(Button(context).apply {
            // Fixed ids let callers find each button.
            id = R.id.location_request_allow
            setText(R.string.location_request_allow)
            setOnClickListener { listener?.onResult(true) }
        })
        addView(Button(context).apply {
            id = R.id.location_request_deny
            setText(R.string.location_request_deny)
            setOnClickListener { listener?.onResult(false) }
        })
    }

    fun setListener(listener: Callback) {
        this.listener = listener
    }
}
