package unnamed

import com.belvirel.corenavigation.Screen

/** The spot screen's navigator: its shortcuts and the navigators of its header and pages. */
interface SpotCoreNavigator : NavigableView<Screen.Spot> {
    fun navigateToConvert()

    fun navigateToTransfer()

    fun navigateToDeposit()

    fun tabsNavigator(): SpotTabsNavigator

    fun toolbarNavigator(): SpotToolbarNavigator
}
