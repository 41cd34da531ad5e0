package unnamed

/**
 * Screen events; object cases carry no payload, SwitchChanged and WhitelistItemDeleteClicked carry
 * one.
 */
sealed interface UiEvent2 {
    data object ShowInfoClicked : UiEvent2
    data object ScreenStarted : UiEvent2
    data object DeleteDialogDismissed : UiEvent2
    data object DeleteDialogYesClicked : UiEvent2
    data class SwitchChanged(val value: Boolean) : UiEvent2
    data class WhitelistItemDeleteClicked(val item: SectionModel) : UiEvent2
    data object TurningSwitchCanceled : UiEvent2
}
