/*
 * Shows a URL in an Android WebView on a Compose screen with a close toolbar. WebViewScreen starts
 * the view model with the navigator's config and reads the url from its state. It builds one
 * WebView per url and turns the Close effect into navigateBack. The WebView loads while hidden
 * behind a loading indicator. Its page-finished callback sets the shared loaded flag, and
 * WebViewContent then swaps in the real view. Pages may open child windows as nested WebViews.
 * When the view leaves the composition, WebViewDisposer clears and destroys it.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

@Composable
fun WebViewScreen(navigator: WebViewNavigator) {
    val viewModel: WebViewViewModel = hiltViewModel()
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on viewModel and navigator, so onStart runs once for each pair rather than on every
    // recomposition.
    LaunchedEffect(viewModel, navigator) {
        viewModel.onStart(navigator.config)
    }

    val backgroundColor = LocalAppColors.current.background.toArgb()
    val context = LocalContext.current
    // Written only by the page-finished callback. It is read below to choose between the loader
    // and the web view.
    val loaded = remember { mutableStateOf(false) }
    val url = uiState.url
    // Keyed on url, so a different url builds a new WebView while the same url keeps the existing
    // instance across recompositions.
    val webView = remember(url) {
        buildWebView(context, url, backgroundColor, onPageFinished = { loaded.value = true })
    }

    CollectEvents(viewModel.events) { effect ->
        when (effect) {
            // Close is the only effect handled here, and it pops this screen.
            WebViewEffect.Close -> navigator.navigateBack()
        }
    }

    WebViewContent(onClose = { viewModel.onCloseClick() }, webView = webView, loaded = loaded.value)
}

@SuppressLint("SetJavaScriptEnabled")
private fun buildWebView(context: Context, url: String?, backgroundColor: Int, onPageFinished: () -> Unit): WebView {
    val webView = WebView(context)
    // clearCache(true) also removes disk files, and those are shared by every WebView in the app.
    webView.clearCache(true)
    webView.clearHistory()
    webView.clearFormData()
    webView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    // Stays hidden until a page finishes, so a blank or half-drawn page is not shown.
    webView.visibility = View.INVISIBLE
    webView.webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, pageUrl: String?) {
            super.onPageFinished(view, pageUrl)
            // This can fire for each finished load; repeated calls only set the same values again.
            webView.visibility = View.VISIBLE
            onPageFinished()
        }
    }
    webView.webChromeClient = object : WebChromeClient() {
        // Pages asking for a new window get a fresh WebView handed back through the transport.
        override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
            val popup = WebView(context)
            popup.settings.javaScriptEnabled = true
            popup.settings.domStorageEnabled = true
            popup.settings.javaScriptCanOpenWindowsAutomatically = true
            // File and content access are off, the same as on the parent view.
            popup.settings.allowFileAccess = false
            popup.settings.allowContentAccess = false
            popup.webViewClient = popup.webViewClient
            popup.webChromeClient = object : WebChromeClient() {
                // Removing the window from its parent detaches it, which triggers the destroy in
                // the listener below.
                override fun onCloseWindow(window: WebView?) {
                    (window?.parent as? ViewGroup)?.removeView(window)
                }
            }
            popup.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            popup.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    popup.destroy()
                }
            })
            // The popup is nested inside the WebView that asked for it and fills it.
            view?.addView(popup)
            (resultMsg?.obj as? WebView.WebViewTransport)?.webView = popup
            resultMsg?.sendToTarget()
            return true
        }
    }
    webView.settings.javaScriptCanOpenWindowsAutomatically = true
    // Without multiple-window support, onCreateWindow above is not called for pages that open new
    // windows.
    webView.settings.setSupportMultipleWindows(true)
    webView.settings.domStorageEnabled = true
    webView.settings.javaScriptEnabled = true
    webView.settings.allowFileAccess = false
    webView.settings.allowContentAccess = false
    // This view draws without a hardware layer.
    webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    webView.setBackgroundColor(backgroundColor)
    if (url != null) {
        // Sends a language header with the current locale's language code, for example "en". It
        // goes only with this first request.
        webView.loadUrl(url, mapOf("language" to Locale.current.language))
    }
    return webView
}

@Composable
fun WebViewContent(onClose: () -> Unit, webView: WebView, loaded: Boolean) {
    // The view is cleared and destroyed when it leaves the composition; it is not used after.
    DisposableEffect(webView) { WebViewDisposer(webView) }
    // Disabled: a back press is not taken here.
    BackHandler(false) {
        if (webView.canGoBack()) webView.goBack() else onClose()
    }
    Column(modifier = Modifier.fillMaxSize()) {
        Toolbar(
            navigationIcon = R.drawable.ic_close,
            onNavigationClick = onClose,
            border = TopBarBorder.Solid(LocalAppColors.current.contentColor),
        )
        val contentModifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background, RectangleShape)
        // Before loading finishes, the WebView is not attached at all. Afterwards the factory
        // returns the same remembered instance.
        if (loaded) {
            AndroidView(factory = { webView }, modifier = contentModifier)
        } else {
            Box(modifier = contentModifier) {
                // The spinner is centered and then shifted 64dp upward.
                LoadingIndicator(
                    modifier = Modifier.align(Alignment.Center).offset(y = (-64).dp),
                    size = 50.dp,
                )
            }
        }
    }
}
