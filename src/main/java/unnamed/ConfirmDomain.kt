/*
 * Navigation destination whose only value is the merchant domain-confirmation screen config.
 */
package unnamed

import com.belvirel.corenavigation.Screen

data class ConfirmDomain(
    val config: Screen.MerchantConfirmDomain,
) : NavDestination
