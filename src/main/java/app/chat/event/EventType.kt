package app.chat.event

/** Kinds of reported events. */
enum class EventType {
    PROMPT
}
