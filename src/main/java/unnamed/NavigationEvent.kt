package unnamed

/**
 * Sealed, so an exhaustive when must cover BackClicked and ConfirmClicked.
 */
sealed interface NavigationEvent {
    data object BackClicked : NavigationEvent
    data object ConfirmClicked : NavigationEvent

    /** Back to the main tab once a wallet is picked in the receive screen's selection dialog. */
    data object OnBackMainTabPressedEffect : ReceiveAction
}
