/*
 * A navigable view typed to the SecureWallets screen route.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface SecureWalletsScreen : NavigableView<Screen.SecureWallets> {
}
