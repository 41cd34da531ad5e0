// The receive screen from the program's start: the root graph's receive graph (ReceiveGraphRoute in
// AuthGraphNavigator) shows ReceiveScreen with its navigator from HandlerRegistry and ReceiveViewModel
// from the component; a tap on the wallet field opens the wallet selection dialog (DialogHost,
// WalletSelectionViewModel2) listing the server's wallets; the picked wallet's networks come from the
// server, and the deposit address the server gives on the picked network shows.
package unnamed

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.belvirel.navigation.RootGraphs
import host.OnlineRule
import host.mainActivityRule
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ReceiveScreenTest {
    @get:Rule(order = 0) val online = OnlineRule()

    @get:Rule(order = 1) val rule = mainActivityRule()

    companion object {
        lateinit var server: StubServer

        @BeforeClass @JvmStatic fun start() {
            server = StubServer().start().also { it.exportSystemProperties() }
        }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    init {
        signInRunningApp(server, "ria@mail.test", RootGraphs.ReceiveGraph)
    }

    @Test fun pickingAWalletAndNetworkShowsTheServersAddress() {
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Receive"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Wallet", useUnmergedTree = true).performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Tether"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Tether", useUnmergedTree = true).performClick()
        // the dialog closes; the field shows the wallet and its networks come from the server
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Select wallet"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Select network") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Select network", useUnmergedTree = true).performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("TRC20"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("TRC20", useUnmergedTree = true).performClick()
        val address = awaitOnMain {
            synchronized(server.state) {
                val wallet = server.state.wallets.wallet("ria@mail.test", WalletBook.PERSONAL, "USDT")!!.uuid
                server.state.payouts.latestAddress("ria@mail.test", wallet, "TRC20")?.address
            }
        }
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(formatAddress(address)), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
