package com.altaza.contacts.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.chat.util.DisplayUtils

/** A frame that casts a shadow under its content. */
class ShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        elevation = DisplayUtils.dp2px(4f).toFloat()
    }
}
