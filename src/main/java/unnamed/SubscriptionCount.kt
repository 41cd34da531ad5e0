/*
 * Value pair holding a previous and a new Int.
 */
package unnamed

data class SubscriptionCount(val previous: Int, val new: Int)
