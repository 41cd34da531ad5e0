package unnamed

/**
 * The address whitelist: the switch as the server last gave it (or turning while its codes are
 * asked for), the addresses, whether they are shown (once read), and the address whose removal
 * waits for the user's yes ([removeDialogState] while it does).
 */
data class AddressWhitelistState(
    val switchState: SwitchState = SwitchState.INIT,
    val addresses: List<SectionModel> = emptyList(),
    val showAddresses: Boolean = false,
    val removing: SectionModel? = null,
) {
    val removeDialogState: Boolean get() = removing != null
}
