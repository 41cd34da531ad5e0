/*
 * Navigable whitelist screen view that can show and hide a details screen.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface AddressWhitelistView : NavigableView<Screen.AddressWhitelist> {
    fun showDetails(screen: Screen.AddressWhitelistDetails)
    fun hideDetails()
}
