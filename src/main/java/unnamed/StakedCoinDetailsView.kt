/*
 * Declares a view contract for showing staked coin details and for dismissing them.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface StakedCoinDetailsView : NavigableView<Screen.StakedCoinInfo> {

    fun showStakedCoinDetails(data: Screen.StakedCoinDetails)

    fun onDismiss()
}
