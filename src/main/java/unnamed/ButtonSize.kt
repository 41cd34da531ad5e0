package unnamed

/** Size of the top bars: SMALL is the one-row bar, MEDIUM the bar that collapses from two rows. */
enum class ButtonSize {
    SMALL,
    MEDIUM,
}
