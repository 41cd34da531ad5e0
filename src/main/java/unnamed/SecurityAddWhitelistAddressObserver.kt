/*
 * Navigable view contract typed to the SecurityAddWhitelistAddress screen, adding no members.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface SecurityAddWhitelistAddressObserver : NavigableView<Screen.SecurityAddWhitelistAddress>
