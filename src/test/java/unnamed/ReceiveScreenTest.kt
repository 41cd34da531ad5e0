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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ReceiveScreenTest : RunningAppTest() {
    init {
        signInRunningApp(server, "ria@mail.test", RootGraphs.ReceiveGraph)
    }

    @Test fun pickingAWalletAndNetworkShowsTheServersAddress() {
        waitUntilShown("Receive")
        rule.onNodeWithText("Wallet", useUnmergedTree = true).performClick()
        waitUntilShown("Tether")
        rule.onNodeWithText("Tether", useUnmergedTree = true).performClick()
        // the dialog closes; the field shows the wallet and its networks come from the server
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Select wallet"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Select network") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Select network", useUnmergedTree = true).performClick()
        waitUntilShown("TRC20")
        rule.onNodeWithText("TRC20", useUnmergedTree = true).performClick()
        val address = awaitOnMain {
            synchronized(server.state) {
                val wallet = server.state.wallets.wallet("ria@mail.test", WalletBook.PERSONAL, "USDT")!!.uuid
                server.state.payouts.latestAddress("ria@mail.test", wallet, "TRC20")?.address
            }
        }
        waitUntilShown(formatAddress(address))
    }
}
