package unnamed

import com.belvirel.navigation.RootGraphs

class TransactionHistoryNavGraph : RouteBase(RootGraphs.TransactionHistoryGraph) {
    val builder = SwitchMapper(14)

    /**
     * Every call returns the same SwitchMapper, which is created once per graph.
     */
    override fun buildHandler(): (ScreenEntryPoint) -> Unit = builder
}
