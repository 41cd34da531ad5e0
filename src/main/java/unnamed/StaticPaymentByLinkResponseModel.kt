/*
 * Response holder for a static payment by link; every field is nullable and none has a default.
 */
package unnamed

data class StaticPaymentByLinkResponseModel(
    val uuid: String?,
    val walletUuid: String?,
    val address: String?,
    val currency: String?,
    val network: String?,
    val orderId: String?,
    val url: String?,
    val turnover: String?,
    val turnoverUsd: String?,
    val merchant: String?,
)
