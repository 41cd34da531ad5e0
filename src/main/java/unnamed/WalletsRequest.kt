/*
 * Serializable wallets query with cursor paging, search, a page size that defaults to 50, optional
 * capability filters and a currency code, using snake_case JSON names.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields left at their defaults are omitted from the output unless the Json instance sets
 * encodeDefaults.
 */
@Serializable
data class WalletsRequest(
    val cursor: String? = null,
    val search: String? = null,
    @SerialName("per_page")
    val perPage: Int = 50,

    @SerialName("convert_from")
    val convertFrom: String? = null,

    @SerialName("is_manual_convert_available")
    val isManualConvertAvailable: Boolean? = null,

    @SerialName("is_payment_available")
    val isPaymentAvailable: Boolean? = null,

    @SerialName("is_receivable")
    val isReceivable: Boolean? = null,

    @SerialName("is_stake_available")
    val isStakeAvailable: Boolean? = null,

    @SerialName("is_transferable")
    val isTransferable: Boolean? = null,

    @SerialName("is_withdrawable")
    val isWithdrawable: Boolean? = null,

    @SerialName("currency_code")
    val currencyCode: String? = null
)
