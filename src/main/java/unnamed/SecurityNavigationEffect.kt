package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Opens [screen] from the security settings.
 */
data class SecurityNavigationEffect(val screen: Screen) : SecurityEffect
