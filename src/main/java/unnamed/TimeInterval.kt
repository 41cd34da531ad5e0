package unnamed

/**
 * How long is left until a payment can no longer be cancelled, in milliseconds (PaymentState's
 * cancelTime; the sheet counts it down on its cancel button).
 */
data class TimeInterval(val millis: Long)
