package unnamed

import com.belvirel.navigation.RootGraphs

class TradeHistoryRoute : RouteBase(
    initialGraph = RootGraphs.TradeHistoryGraph.DEFAULT
) {
    /**
     * Returns contentFactory on every read, so pages always share one instance.
     */
    override val pages: (PageDsl) -> Unit
        get() = contentFactory
    val contentFactory = RouteContentFactory(7)
}
