package unnamed

import com.belvirel.corenavigation.Screen

/** Navigation from the add-IP-to-whitelist screen. */
interface NavigationDestination : NavigableView<Screen.AddIpWhitelist>
