/*
 * A markets-screen navigable view that also receives spot clicks.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface MarketsNavigationListener : NavigableView<Screen.Markets> {
    fun onSpotClicked(spot: Screen.Spot)
}
