package unnamed

/**
 * The auto-withdrawal list (State.4.kt under the name its screen uses): the switch as the server last
 * gave it (or turning while its codes are asked for) and the account's auto-withdrawal addresses,
 * shown with the add button while it is on or turning on. Defaults give the first state: unchecked,
 * disabled, no items and INIT content.
 */
data class UiState(
    val checked: Boolean = false,
    val enabled: Boolean = false,
    val items: List<AutoWithdrawalItemUiState> = emptyList(),
    val isAddressesAndButtonVisible: Boolean = false,
    val contentState: SwitchState = SwitchState.INIT,
)
