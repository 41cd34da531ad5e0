package unnamed

import androidx.compose.runtime.remember
import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the payment-by-link graph. buildHandler returns the same handler instance on every call.
 */
class PayoutRoute : RouteBase(RootGraphs.PaymentByLinkGraph.DEFAULT) {

    /** Registers PaymentByLink and the QR code of the created payment (PaymentByLinkQrCode). */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        showPaymentByLinkScreen(entry)
        entry.addScreen(Screen.PaymentByLinkQrCode::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.PaymentByLinkQrCode::class.qualifiedName!!) {
            val callbacks = remember { navigatorFor<PaymentByLinkQrCodeCallbacks>(entry.router) }
            PaymentByLinkQrCodeRoute(callbacks)
            DialogHost(entry.router.dialogHostController)
        }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
