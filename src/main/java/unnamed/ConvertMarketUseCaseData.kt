/*
 * Holds a manual conversion request, with the source, amount and target all kept as strings.
 */
package unnamed

internal data class ConvertMarketUseCaseData(
    val from: String,
    val amount: String,
    val to: String,
    val type: String = "manual_convert"
)
