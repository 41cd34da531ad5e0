package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Navigation for the on-ramp widget screen: back, or on to the transaction history.
 */
interface ReceiveViaNavigator : NavigableView<Screen.ReceiveViaRamp> {
    fun navigateToTransactionsHistory()
}
