/*
 * Navigation destination carrying merchant settings; toString shows only the config.
 */
package unnamed

import com.belvirel.corenavigation.Screen

internal data class MerchantSettingsItem(
    val config: Screen.MerchantSettings
) : NavDestination {
    override fun toString(): String = "MerchantSettings(config=$config)"
}
