/*
 * Sets a default LinearLayoutManager when built, so rows stack vertically in adapter order without
 * a layout manager in XML.
 */
package com.altaza.imchat.imchatview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The chat's message list, oldest on top. */
class RecyclerImChatListview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    init {
        layoutManager = LinearLayoutManager(context)
    }
}
