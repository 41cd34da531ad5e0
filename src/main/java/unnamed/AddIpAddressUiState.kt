package unnamed

/** The add-IP form: the address typed (with the server's error for it) and whether the request runs. */
data class AddIpAddressUiState(
    val ipAddress: ModifierColors<String> = ModifierColors.empty(),
    val isLoading: Boolean = false,
)
