/*
 * Navigation destination that wraps the coin settings screen config and has a short toString.
 */
package unnamed

import com.belvirel.corenavigation.Screen

data class CoinSettingsDestination(
    val config: Screen.CoinSettings
) : NavDestination {
    override fun toString(): String = "CoinSettings(config=$config)"
}
