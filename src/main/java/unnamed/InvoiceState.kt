package unnamed

/**
 * State of the payment link screen held by [PaymentLinkViewModel]; the screen reads nothing from it yet.
 */
class InvoiceState
