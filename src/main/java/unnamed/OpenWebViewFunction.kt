/*
 * Callback that turns a URL into a web-view navigation effect on PaymentDetailsViewModel.
 */
package unnamed

import com.belvirel.corenavigation.Screen

class OpenWebViewFunction(private val receiver: PaymentDetailsViewModel) :
	Function1<String, Unit> {
	override fun invoke(url: String) =
		receiver.sendEffect(WebViewRoute(Screen.WebView(url)))
}
