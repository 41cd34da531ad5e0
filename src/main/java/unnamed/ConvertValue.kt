/*
 * One conversion field: entered text, optional wallet details and error, the field type and a
 * nullable base flag.
 */
package unnamed

data class ConvertValue(
    val text: String,
    val walletInfo: WalletInfo?,
    val convertError: ConvertError?,
    val type: DateField,
    val isBase: Boolean?,
) {
    /**
     * Blank field of the given type, with empty text and null wallet info, error and base flag.
     */
    constructor(type: DateField) : this(
        text = "",
        walletInfo = null,
        convertError = null,
        type = type,
        isBase = null
    )

    /**
     * Currency details for the field; every value is nullable, and the amounts and rate are kept
     * as strings.
     */
    data class WalletInfo(
        val currencyIconUrl: String?,
        val currency: String?,
        val balance: String?,
        val decimalLimit: Int?,
        val min: String?,
        val max: String?,
        val rate: String?,
    ) {
        constructor() : this(
            currencyIconUrl = null,
            currency = null,
            balance = null,
            decimalLimit = null,
            min = null,
            max = null,
            rate = null
        )
    }
}
