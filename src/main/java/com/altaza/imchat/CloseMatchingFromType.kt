package com.altaza.imchat

/** Why speed matching was closed. */
enum class CloseMatchingFromType {
    USER_CLOSE_TYPE,
    LOCAL_REMOTE_STATUS_ERROR,
    NET_WORK_TYPE,
}
