package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Registers the merchant statistics graph with the default transitions.
 */
internal class MerchantStatisticsScreen : RouteBase(RootGraphs.MerchantStatisticsGraph.DEFAULT) {
  override val defaultScope: ValueNotifier get() = GraphTransitions.DEFAULT
  override val buildHandler = GraphBuilderAction(4)
}
