package com.altaza.keybroad.keybroadlayout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The chat's input area, kept above the soft keyboard. */
class KeyBroadMatchingSupporterLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
