package unnamed

/** Whether a screen's request is running. */
enum class PageState {
    IDLE,
    LOADING,
}
