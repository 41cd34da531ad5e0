/*
 * Payment link action carrying a single string id; equality compares that id.
 */
package unnamed

data class PaymentByLink(val id: String) : PaymentLinkAction
