package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Navigation from the in-app browser (WebViewScreen): its config is the Screen.WebView that was
 * opened, and navigateBack closes it. The registry binds it to WebViewDestination2.
 */
interface WebViewNavigator : NavigableView<Screen.WebView>
