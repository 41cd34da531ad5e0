package unnamed

import com.belvirel.navigation.RootGraphs

class BalanceReportDestination : BaseNavigationHost(RootGraphs.BalanceReportGraph) {

    /**
     * One builder per destination; `buildHandler` returns this same instance on every call.
     */
    private val contentBuilder = BalanceReportContentBuilder(0)

    override fun getDefaultScope(): ValueNotifier = DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit =
        contentBuilder
}
