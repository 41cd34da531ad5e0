/*
 * Data class whose toString prints under the name CreateStaticPaymentByLinkUseCaseData, not
 * StaticPaymentLinkData.
 */
package unnamed

data class StaticPaymentLinkData(
    val merchant: String,
    val network: String,
    val orderId: String?,
    val currency: String,
) {
    override fun toString(): String =
        "CreateStaticPaymentByLinkUseCaseData(merchant=$merchant, network=$network, orderId=$orderId, currency=$currency)"
}
