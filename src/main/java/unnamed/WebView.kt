package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Message
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.belvirel.bundle.R

/**
 * Gets WebViewViewModel from the current owner, builds one WebView per url and passes it to
 * WebViewContent, which shows it once its first page finishes.
 */
fun WebViewScreen(navigator: WebViewNavigator, composer: Composer, changed: Int) {
    val group = composer.p(61936020)
    val dirty: Int
    // The low bits of dirty hold navigator's status: 4 when the check chosen by bit 8 returns
    // true, 2 otherwise.
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) group.K(navigator) else group.k(navigator)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((dirty and 3) == 2 && group.t()) {
        group.y()
    } else {
        group.e(1890788296)
        // Without an owner there is nowhere to keep the view model, so composition stops here.
        val owner = LocalViewModelOwner.current(group)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = ViewModelFactories.create(owner, group)
        group.e(1729797275)
        // Owners without default extras get empty extras.
        val extras = if (owner is HasDefaultExtras) owner.defaultViewModelCreationExtras else ViewModelExtras.Empty
        val model = ViewModelLoader.load(WebViewViewModel::class.java, owner, factory, extras, group)
        group.V(false)
        group.V(false)
        val viewModel = model as WebViewViewModel
        val uiState = FlowStates.collect(viewModel.uiState, group, 0)
        group.L(-321760808)
        val viewModelChanged = group.K(viewModel)
        val navigatorKey = dirty and 0xe
        // The start action is rebuilt when the view model or navigator check fires, or when
        // nothing is remembered yet.
        val startChanged = viewModelChanged or (navigatorKey == 4 || (dirty and 8) != 0 && group.k(navigator))
        var startAction = group.f()
        val empty = Composer.a.a
        if (startChanged || startAction === empty) {
            startAction = SelectorAction(6, viewModel, navigator)
            group.E(startAction)
        }
        @Suppress("UNCHECKED_CAST")
        val onStart = startAction as Action<Unit>
        group.V(false)
        ScreenEffects.launch(onStart, group, 0)
        val backgroundColor = (group.w(ThemeLocals.colors) as AppColors).background().toInt()
        val context = group.w(AndroidCompositionLocals_androidKt.b_4) as Context
        group.L(-321754472)
        var loadedState = group.f()
        if (loadedState === empty) {
            // Starts false and is set true only in onPageFinished, so the spinner stays until the
            // first page completes.
            loadedState = StateFactory.mutableState(false, EqualityPolicies.structural)
            group.E(loadedState)
        }
        @Suppress("UNCHECKED_CAST")
        val loaded = loadedState as MutableValue<Boolean>
        group.V(false)
        val url = (uiState.value as WebViewUiState).url
        group.L(-321749983)
        val urlChanged = group.K(url)
        var cachedView = group.f()
        // A new WebView is built whenever url changes. clearCache(true) also wipes the app-wide
        // WebView disk cache, so no earlier session's content carries over.
        if (urlChanged || cachedView === empty) {
            val webView = WebView(context)
            cachedView = webView
            webView.clearCache(true)
            webView.clearHistory()
            webView.clearFormData()
            // MATCH_PARENT in both directions.
            webView.layoutParams = ViewGroup.LayoutParams(-1, -1)
            // INVISIBLE until onPageFinished makes it VISIBLE, so a partly drawn page stays
            // hidden.
            webView.visibility = 4
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, pageUrl: String?) {
                    super.onPageFinished(view, pageUrl)
                    webView.visibility = 0
                    loaded.value = true
                }

                // Runs on a WebView background thread for every resource. It adds the app language
                // to the request's header map, then returns super's result, null, so WebView
                // fetches the resource itself.
                override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                    if (request != null) {
                        val requestHeaders = request.requestHeaders
                        if (requestHeaders != null) {
                            requestHeaders.put("language", AppLocale.current.locale.language)
                        }
                    }
                    return super.shouldInterceptRequest(view, request)
                }
            }
            webView.webChromeClient = object : WebChromeClient() {
                // Pages asking for a new window get a fresh WebView handed back through the transport.
                @SuppressLint("SetJavaScriptEnabled")
                override fun onCreateWindow(
                    view: WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message?,
                ): Boolean {
                    // The popup gets the same JavaScript and storage settings as the main view,
                    // with file and content access off.
                    val popup = WebView(context)
                    popup.settings.javaScriptEnabled = true
                    popup.settings.domStorageEnabled = true
                    popup.settings.javaScriptCanOpenWindowsAutomatically = true
                    popup.settings.allowFileAccess = false
                    popup.settings.allowContentAccess = false
                    popup.webViewClient = popup.webViewClient
                    popup.webChromeClient = popup.webChromeClient
                    var transport: WebView.WebViewTransport? = null
                    val obj: Any? = if (resultMsg != null) resultMsg.obj else null
                    if (obj is WebView.WebViewTransport) {
                        transport = obj
                    }
                    // Setting the popup on the transport and sending the message attaches it as
                    // the new window. Returning true reports the window as created.
                    if (transport != null) {
                        transport.webView = popup
                    }
                    if (resultMsg != null) {
                        resultMsg.sendToTarget()
                    }
                    return true
                }
            }

            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            // Without multiple-window support, WebView does not call onCreateWindow and handles
            // window requests in the same view.
            webView.settings.setSupportMultipleWindows(true)
            webView.settings.domStorageEnabled = true
            webView.settings.javaScriptEnabled = true
            webView.settings.allowFileAccess = false
            webView.settings.allowContentAccess = false
            // 1 is LAYER_TYPE_SOFTWARE, so this view draws without a hardware layer.
            webView.setLayerType(1, null)
            // The area behind the page matches the theme background.
            webView.setBackgroundColor(backgroundColor)
            val initialUrl = (uiState.value as WebViewUiState).url
            // With a null url nothing loads, so loaded stays false and the spinner remains.
            if (initialUrl != null) {
                webView.loadUrl(initialUrl)
            }
            group.E(cachedView)
        }
        val view = cachedView as WebView
        group.V(false)
        group.L(-321672075)
        // The event handler is rebuilt when the view or navigator changes, so it holds the WebView
        // built for the current url.
        val handlerChanged = group.k(view) or
            (if (navigatorKey != 4 && ((dirty and 8) == 0 || !group.k(navigator))) false else true)
        var eventHandler = group.f()
        if (handlerChanged || eventHandler === empty) {
            eventHandler = SelectorHandler(1, view, navigator)
            group.E(eventHandler)
        }
        @Suppress("UNCHECKED_CAST")
        val onEvent = eventHandler as Function1<Any?, Unit>
        group.V(false)
        FlowEffects.collectEvents(viewModel.events, onEvent, group, 0)
        group.L(-321662334)
        val closeChanged = group.K(viewModel)
        var closeAction = group.f()
        if (closeChanged || closeAction === empty) {
            closeAction = ViewModelAction(viewModel, 5)
            group.E(closeAction)
        }
        @Suppress("UNCHECKED_CAST")
        val onClose = closeAction as Action<Unit>
        group.V(false)
        // loaded.value is read here, so the flip in onPageFinished recomposes this screen.
        WebViewContent(onClose, view, loaded.value, group, 0)
    }
    val scope = group.X()
    if (scope != null) {
        // Stored so this function can run again with the same navigator and changed values.
        scope.block = ScreenRestarter(navigator, changed, 1)
    }
}

/**
 * Shows a top bar with a close button, then the WebView once loaded, or a centred spinner before
 * that.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebViewContent(onClose: Action<Unit>, webView: WebView, loaded: Boolean, composer: Composer, changed: Int) {
    val group = composer.p(1510665531)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (group.k(onClose)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (group.k(webView)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (group.c(loaded)) 256 else 128)
    }
    // 146 = 2 + 16 + 128: every parameter's check returned false, with bit 0 clear. 0x93 masks
    // exactly those bits plus bit 0.
    if ((dirty and 0x93) == 146 && group.t()) {
        group.y()
    } else {
        val key = Unit
        group.L(-1803486378)
        val viewChanged = group.k(webView)
        var disposeEffect = group.f()
        val empty = Composer.a.a
        if (viewChanged || disposeEffect === empty) {
            disposeEffect = ViewEffect(webView, 7)
            group.E(disposeEffect)
        }
        @Suppress("UNCHECKED_CAST")
        val onDispose = disposeEffect as Function1<Any?, Disposable>
        group.V(false)
        DisposableEffects.register(key, onDispose, group)
        group.L(-1803481080)
        val backChanged = ((dirty and 0xe) == 4) or group.k(webView)
        var backAction = group.f()
        if (backChanged || backAction === empty) {
            backAction = BackAction(7, webView, onClose)
            group.E(backAction)
        }
        @Suppress("UNCHECKED_CAST")
        val onBack = backAction as Action<Unit>
        group.V(false)
        BackHandlers.handle(false, onBack, group, 0)
        val modifier = androidx.compose.ui.e.a
        val fillModifier = androidx.compose.foundation.layout.i.c(modifier, 1.0f)
        val columnPolicy = ColumnPolicies.column(Arrangements.vertical, Alignments.Defaults.start, group, 0)
        val keyHash = group.P
        val locals = group.Q()
        val columnModifier = androidx.compose.ui.c.c(group, fillModifier)
        val construct = UiNode.Setters.construct
        group.s()
        if (group.O) {
            group.l(construct)
        } else {
            group.C()
        }
        val setMeasurePolicy = UiNode.Setters.setMeasurePolicy
        NodeUpdater.set(group, columnPolicy, setMeasurePolicy)
        val setLocals = UiNode.Setters.setLocals
        NodeUpdater.set(group, locals, setLocals)
        val setKeyHash = UiNode.Setters.setKeyHash
        if (group.O || group.f() != keyHash) {
            KeyHashes.update(keyHash, group, keyHash, setKeyHash)
        }
        val setModifier = UiNode.Setters.setModifier
        NodeUpdater.set(group, columnModifier, setModifier)
        val colors = ThemeLocals.colors
        val closeTint = TintStyle.Solid((group.w(colors) as AppColors).contentColor())
        // (dirty shl 9) and 0x1c00 moves onClose's status bits from mask 0xe into 0x1c00; for
        // example 4 shl 9 = 0x800.
        TopBar.render(
            null, null, false, null, 0L, 0L, null, 0.0f, 0.0f, 0.0f, R.drawable.ic_close, false, null, onClose, null,
            null, null, null, false, null, 0, null, null, null, 0.0f, null, null, closeTint, null, false, null, null,
            group, 0, (dirty shl 9) and 0x1c00, 0, 0, 2013256703, 1
        )
        val shape = Shapes.plain
        // The WebView joins the layout only after its first page finishes. Until then it loads
        // unattached while the spinner shows.
        if (loaded) {
            group.L(-1652462050)
            val contentModifier = androidx.compose.foundation.a.a(
                androidx.compose.foundation.layout.i.c(modifier, 1.0f),
                (group.w(colors) as AppColors).background(),
                shape
            )
            group.L(-607489063)
            val factoryChanged = group.k(webView)
            var viewFactory = group.f()
            if (factoryChanged || viewFactory === empty) {
                viewFactory = ViewFactory(webView, 0)
                group.E(viewFactory)
            }
            @Suppress("UNCHECKED_CAST")
            val factory = viewFactory as Function1<Context, WebView>
            group.V(false)
            androidx.compose.ui.viewinterop.a.a(factory, contentModifier, null, group, 0, 4)
            group.V(false)
        } else {
            group.L(-1652202425)
            val contentModifier = androidx.compose.foundation.a.a(
                androidx.compose.foundation.layout.i.c(modifier, 1.0f),
                (group.w(colors) as AppColors).background(),
                shape
            )
            val boxPolicy = BoxPolicies.box(Alignments.Defaults.topStart, false)
            val boxKeyHash = group.P
            val boxLocals = group.Q()
            val boxModifier = androidx.compose.ui.c.c(group, contentModifier)
            group.s()
            if (group.O) {
                group.l(construct)
            } else {
                group.C()
            }
            NodeUpdater.set(group, boxPolicy, setMeasurePolicy)
            NodeUpdater.set(group, boxLocals, setLocals)
            if (group.O || group.f() != boxKeyHash) {
                KeyHashes.update(boxKeyHash, group, boxKeyHash, setKeyHash)
            }
            NodeUpdater.set(group, boxModifier, setModifier)
            Loaders.spinner(
                androidx.compose.foundation.layout.f.c(
                    androidx.compose.foundation.layout.i.n(
                        androidx.compose.foundation.layout.d.a_4.b(modifier, Alignments.Defaults.center),
                        50f
                    ),
                    0.0f,
                    -64f,
                    1
                ),
                0.0f, 0, 0L, null, 0.0f, 0L, group, 0, 126
            )
            group.V(true)
            group.V(false)
        }
        group.V(true)
    }
    val scope = group.X()
    if (scope != null) {
        scope.block = ContentRestarter(onClose, webView, loaded, changed)
    }
}
