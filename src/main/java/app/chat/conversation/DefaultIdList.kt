/*
 * Exposes a one-element array holding the configured default id, built on first access.
 */
package app.chat.conversation

import app.chat.config.AppConfig

object DefaultIdList {

    val ids = arrayOf(AppConfig.getDefaultId())

}
