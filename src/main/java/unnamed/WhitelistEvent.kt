/*
 * The events the whitelist screen reports: screen start, the info button, the switch and its
 * cancel, and deleting an item with its confirmation dialog.
 */
package unnamed

sealed interface WhitelistEvent {
    data object ShowInfoClicked : WhitelistEvent
    data object ScreenStarted : WhitelistEvent
    data object DeleteDialogDismissed : WhitelistEvent
    data object DeleteDialogYesClicked : WhitelistEvent
    data class SwitchChanged(val value: Boolean) : WhitelistEvent
    data class WhitelistItemDeleteClicked(val item: SectionModel) : WhitelistEvent
    data object TurningSwitchCanceled : WhitelistEvent
}
