/*
 * User events from the settings form: email edits, account-email checkbox toggles, date picking
 * and send taps.
 */
package unnamed

internal sealed interface SettingsFormEvent {
    data class EmailChanged(val value: String) : SettingsFormEvent
    data class UseAccountEmailChecked(val isChecked: Boolean) : SettingsFormEvent
    data object SelectDateClicked : SettingsFormEvent
    data object SendClicked : SettingsFormEvent
}
