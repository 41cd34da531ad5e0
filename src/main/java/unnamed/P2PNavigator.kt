package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

class P2PNavigator(navigator: ScreenOwner, screenClass: KClass<*>, isWhitelistEnabled: Boolean) : ScreenReceiver<Screen.P2P>(navigator, screenClass, isWhitelistEnabled), NavigationCallbacks {
  override fun onBack() {
    // Back goes to currency selection, not to the previous screen.
    this.context.controller.navigate(RootGraphs.CurrencySelectGraph, CurrencySelectNavOptions(9))
  }

  override fun openWebView(
    service: Screen.WebView,
  ) {
    val graph = RootGraphs.WebViewGraph(service)
    val ge = WebViewNavOptions(7)
    // Uses navigator directly; the other routes go through context.controller.
    navigator.navigate(graph, ge)
  }

  override fun onDone() {
    // Done moves on to the transfer graph.
    this.context.controller.navigate(RootGraphs.TransferGraph, TransferNavOptions(7))
  }

  override fun openWithdrawal(
    service: Screen.Withdrawal,
  ) {
    this.context.controller.navigate(RootGraphs.SendGraph(service), SendNavOptions(10))
  }
}
