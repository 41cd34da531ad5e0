package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Registers the merchant auto-convert settings graph with the default transitions.
 */
internal class MerchantAutoConvertScreen : RouteBase(RootGraphs.SettingsMerchantAutoConvertGraph.DEFAULT) {
  override val defaultScope: ValueNotifier get() = GraphTransitions.DEFAULT
  override val buildHandler = BookingErrorMapper(12)
}
