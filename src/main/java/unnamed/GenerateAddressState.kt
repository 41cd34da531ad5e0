package unnamed

/**
 * The generate-address screen's state: whether a new address is being made.
 */
data class GenerateAddressState(
    val isProcessing: Boolean = false,
)
