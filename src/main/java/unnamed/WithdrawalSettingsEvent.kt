package unnamed

/** What the auto-withdrawal list asks of WithdrawalSettingsViewModel. */
sealed interface WithdrawalSettingsEvent {
    /** Load the switch and the addresses again. */
    data object Load : WithdrawalSettingsEvent

    /** The switch was moved to [enabled]: the server asks for codes. */
    data class SwitchChanged(val enabled: Boolean) : WithdrawalSettingsEvent

    /** The code step was left: a switch still turning goes back. */
    data object SwitchToggled : WithdrawalSettingsEvent

    /** Delete the address of [item]. */
    data class UrlChanged(val item: AutoWithdrawalItemUiState) : WithdrawalSettingsEvent

    /** The codes typed for the switch. */
    data class Confirm(val value: List<BatchItem>) : WithdrawalSettingsEvent
}
