package com.abc

/** How a call was dialled. */
enum class LinkSource {
    TYPE_DEFAULT_DIAL,
    TYPE_MATCHING_DIAL,
    TYPE_DISPATCH_DIAL,
}
