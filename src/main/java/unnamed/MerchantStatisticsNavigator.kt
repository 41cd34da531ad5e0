package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Navigation of the merchant statistics screen: it reads the merchant from the saved
 * Screen.MerchantStatistics and closes by going back.
 */
interface MerchantStatisticsNavigator : NavigableView<Screen.MerchantStatistics>
