/*
 * Navigation destination carrying an optional payment history screen config.
 */
package unnamed

import com.belvirel.corenavigation.Screen

data class PaymentHistoryDestination(
    val config: Screen.PaymentHistory?
) : NavigationDestination {
    /**
     * Prints as PaymentHistory, not the class name.
     */
    override fun toString(): String = "PaymentHistory(config=$config)"
}
