package unnamed

/** How a travel-rule field is filled in: typed, or picked from a calendar. */
enum class InputType {
    TEXT,
    CALENDAR,
}
