package com.altaza.imchat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The emoji panel under the chat input. */
class EmojiView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
