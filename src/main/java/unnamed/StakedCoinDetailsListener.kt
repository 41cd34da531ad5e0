/*
 * Declares a navigable view bound to the StakedCoinDetails screen.
 */
package unnamed

import com.belvirel.corenavigation.Screen

internal interface StakedCoinDetailsListener : NavigableView<Screen.StakedCoinDetails>
