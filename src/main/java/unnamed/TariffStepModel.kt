package unnamed

/**
 * Every field is an optional string that defaults to null when absent.
 */
data class TariffStepModel(
    val step: String? = null,
    val fromTurnover: String? = null,
    val makerPercent: String? = null,
    val takerPercent: String? = null
)
