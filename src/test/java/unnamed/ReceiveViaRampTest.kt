// Buying crypto with fiat from the program's start: on the receive screen (ReceiveGraphRoute) a
// KYC-approved user picks Ethereum and its network; the server says an on-ramp sells it
// (is_fiat_available, the ramps list over CryptoRampsUseCase), so "Fiat" can be chosen; it opens
// the on-ramp widget screen (ReceiveViaRamp in the receive graph, the ReceiveViaNavigator binding,
// ReceiveViaRampViewModel from the component), whose WebView loads the link the server gives for the
// wallet's address (GetWidgetParamsUseCase, CodeVerifier, requestRampLink over PayoutApi).
package unnamed

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performSemanticsAction
import com.belvirel.navigation.RootGraphs
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ReceiveViaRampTest : RunningAppTest() {
    private val login = "ramp${System.nanoTime()}@mail.test"

    init {
        signInRunningApp(server, login, RootGraphs.ReceiveGraph)
        // buying with fiat needs a verified identity
        synchronized(server.state) { server.state.accounts.getValue(login).kycStatus = "approved" }
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun fiatOpensTheOnRampWidgetWithTheServersLink() {
        waitUntilShown("Receive")
        pickWalletAndNetwork("Ethereum", "ERC20")
        // the server's on-ramp sells ether: fiat becomes a way of receiving
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Fiat") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Fiat") and isEnabled()).performSemanticsAction(SemanticsActions.OnClick)

        waitUntilShown("Receive via Fiatgate")
        val address = synchronized(server.state) {
            val wallet = server.state.wallets.wallet(login, WalletBook.PERSONAL, "ETH")!!.uuid
            server.state.payouts.latestAddress(login, wallet, "ERC20")!!.address
        }
        // the widget's page: the link the server gave for the wallet's address
        var url: String? = null
        rule.waitUntil(30_000) {
            url = webViews(rule.activity.window.decorView).firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }
            url != null
        }
        assertTrue(url, url!!.contains("/ramp/widget?currency=ETH&network=ERC20&address=$address"))
    }
}
