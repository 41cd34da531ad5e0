/*
 * Implements the P2P screen's navigation callbacks by mapping each one to a root graph. Back goes
 * to currency selection and done goes to transfer. Web view and withdrawal pass their screen
 * argument into the graph. Router, screen class and the clear-args flag go straight to the base
 * holder.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

class P2PNavigator(router: NavRouter, screenClass: KClass<Screen.P2P>, clearArgsOnRead: Boolean) : BaseScreenHolder2<Screen.P2P>(router, screenClass, clearArgsOnRead), NavigationCallbacks {
  override fun onBack() {
    navigator.navigate(RootGraphs.CurrencySelectGraph, CurrencySelectNavOptions(9))
  }

  override fun openWebView(
    service: Screen.WebView,
  ) {
    val graph = RootGraphs.WebViewGraph(service)
    navigator.navigate(graph, WebViewNavOptions(7))
  }

  override fun onDone() {
    navigator.navigate(RootGraphs.TransferGraph, TransferNavOptions(7))
  }

  override fun openWithdrawal(
    service: Screen.Withdrawal,
  ) {
    navigator.navigate(RootGraphs.SendGraph(service), SendNavOptions(10))
  }
}
