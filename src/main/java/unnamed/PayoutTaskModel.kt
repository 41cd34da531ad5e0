/*
 * Holds the fields of a payout task, all nullable and defaulting to null so any subset can be
 * built; amounts and the period in minutes are strings, not numbers.
 */
package unnamed

data class PayoutTaskModel(
    val uuid: String? = null,
    val merchantWalletUuid: String? = null,
    val networkCode: String? = null,
    val networkStandard: String? = null,
    val networkName: String? = null,
    val currencyCode: String? = null,
    val address: String? = null,
    val periodMinutes: String? = null,
    val minAmount: String? = null,
    val amount: String? = null,
    val isSendNotification: Boolean? = null,
    val isFullWithdrawal: Boolean? = null
)
