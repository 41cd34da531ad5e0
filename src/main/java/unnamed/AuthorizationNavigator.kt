/*
 * Binds the NavigableView contract to the Screen.Authorization destination type.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface AuthorizationNavigator : NavigableView<Screen.Authorization>
