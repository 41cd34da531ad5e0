package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Navigable view bound to the MerchantBrandChanging screen type.
 */
interface MerchantBrandChangingHandler : NavigableView<Screen.MerchantBrandChanging>
