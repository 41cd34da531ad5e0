/*
 * Holds the optional parameters for a commission calculation; every field defaults to null, so
 * callers set only what they have.
 */
package unnamed

data class CalcCommissionUseCaseData(
        val networkCode: String? = null,
        val amount: String? = null,
        val address: String? = null,
        val isSubtract: Boolean? = null,
        val memo: String? = null,
        val trustedAddress: Boolean? = null,
        val comment: String? = null,
        val walletTypeFrom: String? = null,
        val currency: String? = null
)
