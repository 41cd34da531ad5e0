package unnamed

import com.belvirel.navigation.RootGraphs
import com.belvirel.navigation.SharedGraphs

/**
 * Route for the merchants graph. buildHandler returns the same handler instance on every call.
 */
class MerchantRoute : RouteBase(RootGraphs.MerchantsGraph) {

    /**
     * Registers Merchants, and the merchant settings graph a merchant of the list opens (the
     * list's navigator sends it on this graph's own controller), with the brand changing screen
     * the settings push on the settings graph's controller; and the merchant details graph a
     * merchant created in the list's dialog opens (MerchantsNavigator.navigateToMerchantDetails).
     */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        showMerchantsScreen(entry)
        entry.configureNavGraph {
            GraphBuilder.addGraph(this, SharedGraphs.SharedMerchantCreationSettingsGraph.defaultInstance, ::showMerchantSettingsScreens)
            GraphBuilder.addGraph(this, SharedGraphs.SharedMerchantDetailGraph.defaultInstance, ::showMerchantDetailScreens)
        }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}

/** A merchant settings graph's screens: the settings hub and the brand changing screen it pushes. */
fun showMerchantSettingsScreens(settings: ScreenEntryPoint) {
    showMerchantSettingsScreen(settings)
    showMerchantBrandChangingScreen(settings)
}

/** A merchant details graph's screens (the business tab's and the merchants list's). */
fun showMerchantDetailScreens(detail: ScreenEntryPoint) {
    showMerchantDetailsScreen(detail)
    // its commission card opens on the same graph (SwitchMapper(5) in source)
    showMerchantCommissionScreen(detail)
    // the details page opens its merchant's settings on its own graph's controller
    // (MerchantDetailsNavigator.openSettings)
    detail.configureNavGraph {
        GraphBuilder.addGraph(this, SharedGraphs.SharedMerchantSettingsGraph.defaultInstance, ::showMerchantSettingsScreens)
        // and its payments' history, "show all" (MerchantDetailsNavigator.openPaymentHistory)
        GraphBuilder.addGraph(this, SharedGraphs.SharedPaymentHistoryGraph.defaultInstance, ::showPaymentHistoryScreen)
    }
}
