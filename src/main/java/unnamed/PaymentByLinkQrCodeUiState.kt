/*
 * Immutable screen state for showing a payment link as a QR code. It holds an optional invoice
 * amount, currency and expiry in hours, and defaults to an empty screen.
 */
package unnamed

data class PaymentByLinkQrCodeUiState(
    val title: UiText = UiText.empty,
    val invoiceAmount: String? = null,
    val invoiceCurrency: String? = null,
    val invoiceExpirationHours: String? = null,

    val link: String = "",
    val buttonText: UiText = UiText.empty,
) {
    /**
     * Labels the output "State" rather than the class name.
     */
    override fun toString(): String =
        "State(title=$title, invoiceAmount=$invoiceAmount, invoiceCurrency=$invoiceCurrency, " +
            "invoiceExpirationHours=$invoiceExpirationHours, link=$link, buttonText=$buttonText)"
}
