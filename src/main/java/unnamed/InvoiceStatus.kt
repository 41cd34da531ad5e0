package unnamed

/** The status of a merchant's invoice (a payment or a recurring payment) as the server sends it. */
enum class InvoiceStatus {
    FAIL,
    REFUND,
    REFUND_PROCESS,
    CANCEL_BY_MERCHANT,
    WRONG_AMOUNT,
    WRONG_AMOUNT_WAITING,
}
