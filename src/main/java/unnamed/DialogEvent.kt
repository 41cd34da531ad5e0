package unnamed

/**
 * Sealed, so a when over DialogEvent must cover ShowConfirmationDialog.
 */
sealed interface DialogEvent {
    /**
     * Triggered when a confirmation dialog should be displayed.
     */
    data class ShowConfirmationDialog(
        val config: DialogConfig,
    ) : DialogEvent

    /**
     * Stateless, so one shared instance serves every dismissal.
     */
    data object Dismiss : DialogEvent
}
