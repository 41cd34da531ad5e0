package unnamed

/**
 * One-off events [ScanStateMachine] hands to the main screen, which passes them to
 * [MainViewModel.onEvent].
 */
sealed interface ScanEvent {
    /** The server refused a call because the user's KYC is not approved (KycNotApprovedEvent on the event bus). */
    data object KycNotApproved : ScanEvent
}
