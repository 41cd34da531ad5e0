package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the payment-by-link graph. buildHandler returns the same handler instance on every call.
 */
class PayoutRoute : RouteBase(RootGraphs.PaymentByLinkGraph.DEFAULT) {

    /** Registers PaymentByLink. No content exists yet for PaymentByLinkQrCode, so it is not registered. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        showPaymentByLinkScreen(entry)
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
