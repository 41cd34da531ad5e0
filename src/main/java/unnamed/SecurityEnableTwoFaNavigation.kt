package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Ties the navigable view to the two-factor enable screen.
 */
internal interface SecurityEnableTwoFaNavigation : NavigableView<Screen.SecurityEnableTwoFa>
