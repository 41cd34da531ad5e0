/*
 * Navigation destination carrying merchant currency screen parameters.
 */
package unnamed

import com.belvirel.corenavigation.Screen

data class ChangeCurrencyParams(
    val config: Screen.MerchantCurrencyParams
) : NavDestination
