package unnamed

import android.webkit.CookieManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class WebViewManagerImpl(
    val stateHolder: StateHolder2,
    val uiThemeHelper: UIThemeInputFactory,
    val baseContext: CoroutineContext
) : Initializable {

    /**
     * SupervisorJob keeps one failed child from cancelling this scope and the other collectors in
     * it.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + baseContext)

    val allowedHosts = listOf("p2p.exchange.example", "app.exchange.example", "pay.exchange.example", "exchange.example")


    override fun init() {
        scope.launch {
            // Emits only after all three flows have emitted once; a missing language falls back to
            // "en" and a null dark flag means light.
            combine(
                stateHolder.getRoot(),
                stateHolder.darkThemeFlow(),
                uiThemeHelper.requestUrlFlow()
            ) { sessionData, isDark, url ->
                Triple(sessionData.language?.code ?: "en", isDark == true, url)
            }
                .collectLatest { (code, isDark, requestUrl) ->
                    val theme = if (isDark) "dark" else "light"
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.setAcceptCookie(true)
                    // Launched in a fresh scope, not a child of scope, so collectLatest restarting
                    // or scope being cancelled does not stop it.
                    CoroutineScope(baseContext).launch {
                        adjustTheme(
                            allowedHosts = allowedHosts,
                            cookieManager = cookieManager,
                            theme = theme,
                            currentLng = code,
                            requestUrl = requestUrl
                        )
                    }
                    // Runs right after the launch, without waiting for adjustTheme to finish.
                    cookieManager.flush()
                }
        }
    }
}
