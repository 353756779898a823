package com.abc

/** The state of a call between two users. */
enum class LinkType {
    TYPE_LINK_CALL,
}
