// Transfer between own wallets from the program's start: Personal's "More" offers Transfer, which
// opens the root transfer graph (TransferRoute in AuthGraphNavigator) on TransferScreen with its
// TransferNavigator binding and TransferFormViewModel from the component. The coin comes from the
// wallet selection dialog; From and To from the wallet chooser sheet (TransferChooseWalletViewModel
// over PayoutApi v1/user/transfer/currencies); the transfer (FetchRateFunction over
// v1/user/transfer/create) moves the amount on the stub server and the success screen shows it;
// its "Send again" goes back to the form.
package unnamed

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextInput
import com.belvirel.navigation.GraphContainer
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TransferTest : RunningAppTest() {
    private val login = "tom@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
    }

    @Test fun anAmountMovesFromThePersonalToTheTradeWallet() {
        openFromOverview("Personal")
        waitUntilShown("Personal assets")
        rule.onAllNodesWithText("More", useUnmergedTree = true)[0].performClick()
        rule.onAllNodesWithText("Transfer", useUnmergedTree = true)[0].performClick()
        // the form opens on the coin choice
        waitUntilShown("Tether")
        rule.onNodeWithText("Tether", useUnmergedTree = true).performClick()
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Select wallet"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        waitUntilShown("USDT · Tether")
        rule.onNodeWithText("From", useUnmergedTree = true).performClick()
        waitUntilShown("Trade")
        rule.onAllNodesWithText("Personal", useUnmergedTree = true).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        rule.onNodeWithText("To", useUnmergedTree = true).performClick()
        waitUntilShown("Trade")
        rule.onAllNodesWithText("Trade", useUnmergedTree = true).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        rule.onNode(hasSetTextAction()).performTextInput("250")
        // the button is below the small test screen: its click action is run directly
        rule.onAllNodesWithText("Transfer", useUnmergedTree = true).let { it[it.fetchSemanticsNodes().size - 1] }.onParent()
            .performSemanticsAction(SemanticsActions.OnClick)

        waitUntilShown("Transferred")
        waitUntilShown("250 USDT", substring = true)
        synchronized(server.state) {
            assertEquals(BigDecimal("750"), server.state.wallets.wallet(login, WalletBook.PERSONAL, "USDT")!!.balance)
            assertEquals(BigDecimal("1250"), server.state.wallets.wallet(login, WalletBook.TRADE, "USDT")!!.balance)
        }
        // send again goes back to the form
        rule.onNodeWithText("Send again", useUnmergedTree = true).performClick()
        waitUntilShown("Enter amount to be sent")
    }
}
