package com.altaza.imchat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Where a received video gift plays over the chat. */
class VideoGiftPlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
