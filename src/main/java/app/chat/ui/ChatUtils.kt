/*
 * Helpers for chat screens: a login check that reports refusals to event tracking, a level badge
 * chosen by amount, and a cents-to-yuan conversion.
 */
package app.chat.ui

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.chat.config.AppConfig
import app.chat.event.EventType
import app.chat.user.UserSession
import app.chat.util.EventTracker
import app.core.base.Drawables
import java.math.BigDecimal

fun isSayHelloAllowed(): Boolean {
    // Stays false when the user is not logged in or not allowed. In that case a PROMPT event with
    // flag false is also sent before returning.
    var allowed = false
    if (UserSession.isLoggedIn() && UserSession.isAllowed()) {
        allowed = true
    } else EventTracker.Builder.type(EventType.PROMPT)
        .value(AppConfig.eventId.toString()).flag(false).send()
    return allowed
}

fun getLevelIcon(currVipNum: Double): Drawable? {
    // Values between the listed ranges, such as 0.05 or 199.95, match no earlier branch. Negative
    // values also match none, and all of these get ic_level_5.
    val icon: Int = if (currVipNum == 0.0) {
        Drawables.ic_level_0
    } else if (0.1 <= currVipNum && currVipNum <= 0.9) {
        Drawables.ic_level_1
    } else if (1.0 <= currVipNum && currVipNum <= 199.9) {
        Drawables.ic_level_2
    } else if (200.0 <= currVipNum && currVipNum <= 499.9) {
        Drawables.ic_level_3
    } else if (500.0 <= currVipNum && currVipNum <= 998.9) {
        Drawables.ic_level_4
    } else {
        Drawables.ic_level_5
    }
    return ContextCompat.getDrawable(AppConfig.getContext(), icon)
}


/************************************************************************************************************

cents ： 分为单位的金额

Returns ：返回以元为单位的金额，保留1位小数（ROUND_HALF_DOWN，恰为一半时舍去）。

 ************************************************************************************************************/
fun centsToYuan(cents: Long): Double {
    // valueOf(1225, 2) is 12.25, which rounds to 12.2 because an exact half goes down. 1226 gives
    // 12.26 and rounds to 12.3.
    return BigDecimal.valueOf(cents, 2).setScale(1, BigDecimal.ROUND_HALF_DOWN).toDouble()
}
