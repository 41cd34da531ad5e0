package unnamed

/**
 * The auto-withdrawal list: the switch as the server last gave it (or turning while its codes are
 * asked for) and the account's auto-withdrawal addresses, shown with the add button while it is on.
 */
data class UiState(
    val items: List<AutoWithdrawalItemUiState> = listOf(),
    val contentState: SwitchState = SwitchState.INIT,
) {
    /** The list and the add button show while auto-withdrawal is on or turning off. */
    val isAddressesAndButtonVisible: Boolean get() = contentState.checked
}
