// A new deposit address from the program's start: overview -> Personal -> Receive opens the receive
// screen (receive graph), where the server's address of the picked wallet and network shows;
// "Generate new address" opens the generate-address screen (GenerateAddressRoute, registered in the
// receive graph, its navigator from HandlerRegistry, GenerateAddressViewModel from the component),
// whose button has the server make and keep a new address (PayoutApi v1/user/wallet-address/recreate);
// back on receive, that address shows.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GenerateAddressTest : RunningAppTest() {
    private val login = "gen@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
    }

    private fun latestAddress(): String? = synchronized(server.state) {
        val wallet = server.state.wallets.wallet(login, WalletBook.PERSONAL, "USDT")!!.uuid
        server.state.payouts.latestAddress(login, wallet, "TRC20")?.address
    }

    @Test fun generatingMakesANewAddressOnTheServerThatReceiveShows() {
        openFromOverview("Personal")
        waitUntilShown("Personal assets")
        waitUntilShown("Receive")
        rule.onAllNodesWithText("Receive", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Type of receive")
        pickWalletAndNetwork("Tether", "TRC20")
        val first = awaitOnMain { latestAddress() }
        waitUntilShown(formatAddress(first))

        // the button may be below the test screen: its click action runs
        rule.onNode(hasText("Generate new address") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        // the generate screen replaces receive
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Type of receive"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        rule.onNode(hasText("Generate new address") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

        val second = awaitOnMain { latestAddress()?.takeIf { it != first } }
        waitUntilShown("Type of receive")
        waitUntilShown(formatAddress(second))
    }
}
