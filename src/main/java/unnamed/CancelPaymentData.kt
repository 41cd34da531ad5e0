package unnamed

/**
 * Data of a request to cancel the recurring payments: the uuid of the recurrence.
 */
data class CancelPaymentData(val uuid: String)
