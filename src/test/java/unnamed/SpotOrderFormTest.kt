// Placing spot orders from the program's start: a signed-in user opens ETH_USDT from the markets
// tab; the spot tab's trade page shows the buy/sell form (BuySellViewModel, ServiceModule entry 22)
// with the trade wallet's USDT, the pair's currencies and decimals from the stub's market list. A
// limit buy below the book rests there and holds its cost; a market buy chosen in the order type
// sheet spends its total at once. The stub's trade wallet moves and the form shows what is left;
// the fill's price comes back over the trade socket as the last price a market total is divided by
// (before the first trade, the book's middle).
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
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
// A tall screen: the form stands under the spot screen's header, its button at the page's foot.
@Config(sdk = [35], qualifiers = "h1000dp")
class SpotOrderFormTest : RunningAppTest() {
    private val login = "trader@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
    }

    private fun usdt() = synchronized(server.state) { server.state.wallets.wallet(login, WalletBook.TRADE, "USDT")!!.balance }

    @Test fun aLimitAndAMarketBuyPlacedFromTheSpotTabMoveTheTradeWallet() {
        openPair("3 000.00")
        waitUntilShown("1000 USDT")

        // a limit buy of 0.1 ETH at 2990 rests below the book's best ask and holds 299 USDT
        rule.onNode(hasSetTextAction() and hasText("Price")).performTextInput("2990")
        rule.onNode(hasSetTextAction() and hasText("Amount")).performTextInput("0.1")
        rule.onAllNodesWithText("Buy ETH", useUnmergedTree = true)[0].performClick()
        waitUntilShown("701 USDT")
        assertEquals(0, BigDecimal("701").compareTo(usdt()))

        // a market buy for a total of 100 USDT
        rule.onAllNodesWithText("Limit", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Market")
        // the order type sheet's row (over the screen, so the last node of its text)
        rule.onAllNodes(hasText("Market") and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        // the total field takes input once the form is a market order's
        rule.waitUntil(30_000) { rule.onAllNodes(hasSetTextAction() and hasText("Total")).fetchSemanticsNodes().isNotEmpty() }
        // before the market's first trade the socket's last price is the book's middle, 3000: 0.01 ETH is 30 USDT
        rule.onNode(hasSetTextAction() and hasText("Amount")).performTextInput("0.01")
        rule.waitUntil(30_000) { rule.onAllNodes(hasSetTextAction() and hasText("30")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction() and hasText("0.01")).performTextClearance()
        rule.onNode(hasSetTextAction() and hasText("Total")).performTextInput("100")
        rule.onAllNodesWithText("Buy ETH", useUnmergedTree = true)[0].performClick()
        // it fills against the book's asks at 3003: 0.0333 ETH for 99.9999 USDT
        waitUntilShown("601.00 USDT")
        assertEquals(0, BigDecimal("601.0001").compareTo(usdt()))

        // that fill's price reaches the form as the socket's last price: a market total of 30.03 is 0.01 ETH
        rule.onNode(hasSetTextAction() and hasText("Total")).performTextInput("30.03")
        rule.waitUntil(30_000) { rule.onAllNodes(hasSetTextAction() and hasText("0.01")).fetchSemanticsNodes().isNotEmpty() }
        // a tenth on the slider spends a tenth of the 601 USDT left: 60.10 USDT, 0.02 ETH at 3003
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(10f) }
        rule.waitUntil(30_000) { rule.onAllNodes(hasSetTextAction() and hasText("0.02")).fetchSemanticsNodes().isNotEmpty() }
    }
}
