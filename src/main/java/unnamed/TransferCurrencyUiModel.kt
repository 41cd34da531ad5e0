package unnamed

/** The coin a transfer moves, as the coin selection gave it. */
data class TransferCurrencyUiModel(
    val code: String,
    val name: String?,
    val iconUrl: String?,
)
