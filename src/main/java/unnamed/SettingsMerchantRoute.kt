package unnamed

import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the merchant payment accuracy graph. buildHandler returns the same handler instance on every call.
 */
class SettingsMerchantRoute : RouteBase(RootGraphs.SettingsMerchantPaymentAccuracyGraph.DEFAULT) {

    /** Registers PaymentAccuracy. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.PaymentAccuracy::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.PaymentAccuracy::class.qualifiedName!!) { PaymentAccuracyScreenContent(entry)(this, it) }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
