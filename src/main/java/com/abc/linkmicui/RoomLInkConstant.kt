package com.abc.linkmicui

object RoomLInkConstant {
    /** The call room's message schedulers, by key. */
    enum class MsgScheduler(val value: Int) { MSG_SCHEDULER_GIFT_ALERT(1), MSG_SCHEDULER_GIFT_ANIM(2) }
}
