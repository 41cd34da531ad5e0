/*
 * Navigation event wrapping the transaction details screen config; equality and hashing delegate
 * to that config, and the text form labels it TransactionDetails.
 */
package unnamed

import com.belvirel.corenavigation.Screen

class TransactionDetailsHolder(
    val details: Screen.TransactionDetails
) : NavigationEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionDetailsHolder) return false
        if (details != other.details) return false
        return true
    }

    override fun hashCode(): Int {
        return details.hashCode()
    }

    override fun toString(): String {
        return "TransactionDetails(config=$details)"
    }
}
