/*
 * Overload that calls createRecurringPaymentByLink with null and returns its result.
 */
package unnamed

suspend fun ServiceCaller.createRecurringPaymentByLink(): Any? =
    createRecurringPaymentByLink(null)
