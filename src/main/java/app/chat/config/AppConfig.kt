package app.chat.config

import android.content.Context

/**
 * App-wide values: the application context, set once by the Application, and the ids that the
 * event reports carry.
 */
object AppConfig {
    private lateinit var appContext: Context

    /** Event id that the greeting prompt reports. */
    var eventId: Int = 0

    /** The chat's terms last loaded: the price is not shown; contact details may be shown. */
    var hideCost = false
    var isShowContact = false

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun getContext(): Context = appContext
}
