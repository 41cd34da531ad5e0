/*
 * Navigation contract for the generate-address screen, adding a route to Receive.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface GenerateAddressNavigator : NavigableView<Screen.GenerateAddress> {
    fun navigateToReceive(receive: Screen.Receive)
}
