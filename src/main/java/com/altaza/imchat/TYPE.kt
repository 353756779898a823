package com.altaza.imchat

/** The kind of call asked for. */
enum class TYPE {
    LINK_VIDEO,
    LINK_AUDIO,
}
