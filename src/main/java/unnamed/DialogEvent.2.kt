package unnamed

/**
 * Events the dialog reports back.
 */
sealed interface DialogEvent {

    /**
     * Stateless, so one shared instance serves every dismissal.
     */
    data object Dismiss : DialogEvent
}
