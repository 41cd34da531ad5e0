/*
 * Wraps a merchant brand-changing screen config as a navigation destination.
 */
package unnamed

import com.belvirel.corenavigation.Screen

data class BrandChangingItem(val config: Screen.MerchantBrandChanging) : NavDestination {
    override fun toString(): String = "BrandChanging(config=$config)"
}
