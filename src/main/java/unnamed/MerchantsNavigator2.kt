package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.SharedGraphs

internal class MerchantsNavigator2(
    navRouter: NavRouter,
    kClass: U81,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.Merchants>(navRouter, kClass, clearArgsOnRead), MerchantsNavigator {

    /**
     * Opens the shared merchant detail graph with details as its argument.
     */
    override fun navigateToMerchantDetails(details: Screen.MerchantDetails) {
        store.navigate(SharedGraphs.SharedMerchantDetailGraph(details), NavigationCallbacks(5))
    }

    /**
     * Settings open the shared merchant creation settings graph rather than a dedicated settings
     * graph.
     */
    override fun navigateToMerchantSettings(settings: Screen.MerchantSettings) {
        store.navigate(SharedGraphs.SharedMerchantCreationSettingsGraph(settings), NavigationActions(7))
    }
}
