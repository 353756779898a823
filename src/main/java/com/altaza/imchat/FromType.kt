package com.altaza.imchat

/** Where a call was started. */
enum class FromType {
    HOME_PAGE, CALL_RECORD,
}
