package unnamed

/** What the account page asks its view to do. */
sealed interface AccountEvent {
    data object NavigateToDeleteAccount : AccountEvent
}
