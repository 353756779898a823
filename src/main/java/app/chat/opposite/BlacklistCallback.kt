/*
 * Confirmation callback that, when invoked, blacklists the other user through the given action
 * base.
 */
package app.chat.opposite

/** 拉黑确认回调 */
class BlacklistCallback(private val base: OppositeActionBase) : () -> Unit {
    override fun invoke() {
        base.setBlacklisted(true)
    }
}
