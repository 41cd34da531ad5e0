// The in-app browser from the program's start: a signed-in user on the hub tab taps an entry whose
// link is an ordinary web page (the stub server's "P2P trading"); BaseScreenHolder2 opens it in
// RootGraphs.WebViewGraph (WebViewDestination in AuthGraphNavigator, the WebViewNavigator binding,
// WebViewViewModel from the component). Robolectric's WebView loads nothing, so the browser keeps
// its spinner under the close button; the site has the app's theme and language as cookies (the web
// view manager, started with the app) and, after a sign-in, its session; the close button goes back to the hub.
package unnamed

import android.webkit.CookieManager
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WebViewTest : RunningAppTest() {
    init {
        signInRunningApp(server, "hana@mail.test", GraphContainer.TabsGraph)
    }

    @Test fun aHubEntryWithAWebLinkOpensTheBrowserAndItsCloseButtonGoesBack() {
        openFromOverview("Hub")
        waitUntilShown("P2P trading")
        rule.onNode(hasText("P2P trading") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        // the browser: the page's spinner under the top bar, the hub gone
        rule.waitUntil(30_000) {
            rule.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onAllNodesWithText("P2P trading").assertCountEquals(0)
        rule.waitUntil(30_000) {
            val cookies = CookieManager.getInstance().getCookie("https://exchange.example/p2p").orEmpty()
            "theme=light" in cookies && "i18next=en" in cookies
        }
        // a sign-in stores a new session's token, which the sites' session cookie follows
        signInRunningApp(server, "ivo@mail.test", GraphContainer.TabsGraph)
        val token = synchronized(server.state) { server.state.sessions.last().accessToken }
        rule.waitUntil(30_000) { "session_id=$token" in CookieManager.getInstance().getCookie("https://exchange.example/p2p").orEmpty() }
        rule.onNode(hasClickAction()).performClick()
        waitUntilShown("P2P trading")
    }
}
