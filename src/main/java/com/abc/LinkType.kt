package com.abc

/** The state of a call between two users. */
enum class LinkType {
    TYPE_LINK_CALL, TYPE_LINK_WAIT_ANSWER, TYPE_LINK_LINKING, TYPE_LINK_LINKED, TYPE_LINK_QUIT,
}
