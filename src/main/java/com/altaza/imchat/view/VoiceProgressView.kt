package com.altaza.imchat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The level shown while a voice message is recorded. */
class VoiceProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
