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
     * the settings push on the settings graph's controller.
     */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        showMerchantsScreen(entry)
        entry.configureNavGraph {
            GraphBuilder.addGraph(this, SharedGraphs.SharedMerchantCreationSettingsGraph.defaultInstance, ::showMerchantSettingsScreens)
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
