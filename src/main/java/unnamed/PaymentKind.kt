package unnamed

/**
 * Which payment an amount field belongs to: an invoice (commission switch) or a recurring payment
 * (discount period).
 */
enum class PaymentKind {
    INVOICE,
    RECURRING,
}
