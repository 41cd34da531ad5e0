/*
 * Navigation destination that carries the merchant API integration screen configuration.
 */
package unnamed

import com.belvirel.corenavigation.Screen

internal data class CreateApiIntegration(
  val config: Screen.MerchantCreateApiIntegration
) : NavDestination
