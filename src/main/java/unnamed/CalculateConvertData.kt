/*
 * Carries source and target currencies with optional amounts for a conversion.
 */
package unnamed

data class CalculateConvertData(
    val fromCurrency: String,
    val toCurrency:     String,
    val fromAmount: String?,
    val toAmount: String?
){
    /**
     * The printed label differs from the class name.
     */
    override fun toString(): String {
        return "CalculateConvertUseCaseData(from=$fromCurrency, to=$toCurrency, fromAmount=$fromAmount, toAmount=$toAmount)"
    }
}
