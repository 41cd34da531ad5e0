package unnamed

/**
 * The add-address form (AddAddressScreen): the chosen coin, the networks it goes over and the one
 * chosen, the address typed. The address is marked wrong when the server refuses it; adding needs
 * all three and no request running.
 */
data class AddAddressUiState(
    val currency: Currency? = null,
    val networks: List<PriceItem>? = null,
    val selectedNetwork: PriceItem? = null,
    val address: String = "",
    val isAddressError: Boolean = false,
    val isLoading: Boolean = false,
) {
    val isButtonEnabled: Boolean
        get() = currency != null && selectedNetwork != null && address.isNotBlank() && !isLoading

    /** The chosen coin: its code (sent to the server), name and icon. */
    data class Currency(val code: String, val name: String?, val icon: String?)
}
