package unnamed

/** Where the on-ramp widget screen stands: not started, the widget's link asked for or shown, a payment in progress, failed. */
enum class WidgetStatus {
    INIT,
    FETCHING_DATA,
    IN_PROGRESS,
    FAIL,
}
