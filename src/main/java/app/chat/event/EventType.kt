package app.chat.event

/** Kinds of reported events. */
enum class EventType {
    PROMPT,
    TEENAGER_MODE,
    SAY_HELLO
}
