/*
 * User actions on this screen: start, stage switch toggle with its new value, dialog dismissal and
 * app restart.
 */
package unnamed

sealed interface ScreenAction3 {
    data object ScreenStarted : ScreenAction3
    data class StageSwitchClicked(val newValue: Boolean) : ScreenAction3
    data object DialogDismissClicked : ScreenAction3
    data object RestartAppClicked : ScreenAction3
}
