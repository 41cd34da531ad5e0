package unnamed

import android.webkit.CookieManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class WebViewManagerImpl(
    val stateHolder: UserPreferencesStore,
    val uiThemeHelper: TokenProvider,
    val baseContext: CoroutineContext
) : Initializable {

    /**
     * SupervisorJob keeps one failed child from cancelling this scope and the other collectors in
     * it.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + baseContext)

    val trustedHosts = listOf("p2p.exchange.example", "app.exchange.example", "pay.exchange.example", "exchange.example")


    override fun init() {
        scope.launch {
            // Emits only after all three flows have emitted once; a missing language falls back to
            // "en" and a null dark flag means light. The session id is the access token as it changes.
            combine(
                stateHolder.getRoot(),
                stateHolder.darkThemeFlow(),
                uiThemeHelper.requestUrlFlow()
            ) { sessionData, isDark, sessionId ->
                Triple(sessionData.language?.code ?: "en", isDark == true, sessionId)
            }
                .collectLatest { (code, isDark, sessionId) ->
                    val theme = if (isDark) "dark" else "light"
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.setAcceptCookie(true)
                    // Launched in a fresh scope, not a child of scope, so collectLatest restarting
                    // or scope being cancelled does not stop it.
                    CoroutineScope(baseContext).launch {
                        ThemeCookieSetter(this@WebViewManagerImpl, cookieManager, theme, code, sessionId).setCookies()
                    }
                    // Runs right after the launch, without waiting for the cookies to be set.
                    cookieManager.flush()
                }
        }
    }
}
