package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Bound to the TransactionDetailsGraph route with the details transition and an empty default
 * scope.
 */
class TransactionDetailsRoute : RouteBase(RootGraphs.TransactionDetailsGraph.route) {

    override val defaultScope: (RouteScope) -> Unit = { }

    override val transition: ScreenTransition
        get() = RouteTransitions.detailsTransition
}
