package unnamed

/** What the transaction details screen reports of its own life. */
sealed interface DetailsAction {
    /** The screen left composition. */
    data object ScreenClosed : DetailsAction
}
