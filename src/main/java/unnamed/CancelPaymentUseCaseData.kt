/*
 * Immutable data class holding one uuid string, with generated equals, hashCode and copy.
 */
package unnamed

data class CancelPaymentUseCaseData(@JvmField val uuid: String)
