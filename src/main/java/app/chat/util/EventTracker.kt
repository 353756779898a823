/*
 * Builder collects an event's type, value and flag plus optional page settings. send only logs the
 * event, while start logs it and then opens url if one is set. PageBuilder skips the event and
 * opens its page directly. Both paths end in openPage, which launches an ACTION_VIEW intent from
 * the application context with the title, user, source and full-screen extras.
 */
package app.chat.util

import android.content.Intent
import android.net.Uri
import android.util.Log
import app.chat.config.AppConfig
import app.chat.event.EventType

/**
 * Event reports: a builder makes one and writes it to the event log (tag "EventTracker"); start()
 * also opens the event's page, and PageBuilder opens a page.
 */
class EventTracker {
    /**
     * The constructor is private; builders are created through Builder.type.
     */
    class Builder private constructor(private val type: EventType) {
        private var value = ""
        /**
         * Defaults to true; the say-hello check sets it to false when it refuses.
         */
        private var flag = true
        private var source = ""
        private var url = ""
        /**
         * source, url and fullScreen reach only the opened page, not the log line.
         */
        private var fullScreen = true

        fun value(value: String) = apply { this.value = value }

        fun flag(flag: Boolean) = apply { this.flag = flag }

        fun source(source: String) = apply { this.source = source }

        fun url(url: String) = apply { this.url = url }

        fun fullScreen(fullScreen: Boolean) = apply { this.fullScreen = fullScreen }

        fun send() {
            Log.i("EventTracker", "type=$type value=$value flag=$flag")
        }

        /** Reports the event and opens its url, if it has one. */
        fun start() {
            send()
            // Pages opened on this path always show a title and carry no user id.
            if (url.isNotEmpty()) openPage(url, true, "", source, fullScreen)
        }

        companion object {
            fun type(type: EventType) = Builder(type)
        }
    }

    /** Opens a web page. */
    class PageBuilder private constructor(private val page: String) {
        private var showTitle = true
        private var userId = ""
        private var source = ""
        private var fullScreen = true

        fun showTitle(showTitle: Boolean) = apply { this.showTitle = showTitle }

        fun userId(userId: String) = apply { this.userId = userId }

        fun source(source: String) = apply { this.source = source }

        fun fullScreen(fullScreen: Boolean) = apply { this.fullScreen = fullScreen }

        /**
         * No event is logged here, only openPage's own page line.
         */
        fun start() = openPage(page, showTitle, userId, source, fullScreen)

        companion object {
            fun page(page: String) = PageBuilder(page)
        }
    }

    companion object {
        private fun openPage(url: String, showTitle: Boolean, userId: String, source: String, fullScreen: Boolean) {
            Log.i("EventTracker", "page=$url userId=$userId source=$source")
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting from a non-activity context
            // like this one. If no installed app can view the url, startActivity throws
            // ActivityNotFoundException to the caller.
            AppConfig.getContext().startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("showTitle", showTitle).putExtra("userId", userId)
                    .putExtra("source", source).putExtra("fullScreen", fullScreen)
            )
        }
    }
}
