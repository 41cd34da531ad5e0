/*
 * Navigation contract for the merchants screen: opening a merchant's details or its settings.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface MerchantsNavigator : NavigableView<Screen.Merchants> {
    fun navigateToMerchantDetails(value: Screen.MerchantDetails)
    fun navigateToMerchantSettings(value: Screen.MerchantSettings)
}
