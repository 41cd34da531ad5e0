// The transactions history from the program's start: a signed-in user on the overview taps
// Personal, then the last transactions' "View all"; the overview tab's shared transaction history
// graph (ProfileRoute) shows TransactionsHistoryScreen with its HistoryNavigator binding
// (HandlerRegistry, Arguments2 3) and TransactionsHistoryViewModel from the component; the personal
// tab lists the server's personal ledger (WalletTypeDispatcher, WalletApi
// v3/user/wallet-transactions/list); a tap on a row fetches that transaction by its uuid and shows
// its details (TransactionDetailsSheet), and a tap on the Trade tab lists the trade ledger.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.belvirel.navigation.GraphContainer
import java.math.BigDecimal
import java.math.RoundingMode
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Transaction
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TransactionsHistoryTest : RunningAppTest() {
    private val login = "tom@mail.test"
    private val received: Transaction
    private val sent: Transaction
    private val traded: Transaction

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        synchronized(server.state) {
            received = server.state.wallets.credit(login, WalletBook.PERSONAL, "USDT", BigDecimal("125.5"), comment = "Salary for May")
            sent = server.state.wallets.debit(login, WalletBook.PERSONAL, "USDT", BigDecimal("20"))
            traded = server.state.wallets.credit(login, WalletBook.TRADE, "BTC", BigDecimal("0.25"))
        }
    }

    private fun row(tx: Transaction) =
        tx.amount.setScale(tx.wallet.currency.decimals, RoundingMode.DOWN).toPlainString() + " " + tx.wallet.currency.code

    @Test fun theTabsListTheServersLedgers() {
        openFromOverview("Personal")
        waitUntilShown("Last transactions")
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("View all"), useUnmergedTree = true).fetchSemanticsNodes().size == 2 }
        // the section lies below the fold: its "View all" is clicked through its click action
        rule.onAllNodesWithText("View all", useUnmergedTree = true)[1].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Last transactions"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        waitUntilShown(row(received))
        waitUntilShown(row(sent))
        rule.onAllNodesWithText(row(received), useUnmergedTree = true)[0].performClick()
        waitUntilShown("Transaction details")
        waitUntilShown("Salary for May")
        waitUntilShown("Success")
        rule.onAllNodesWithText("Close", useUnmergedTree = true)[0].performClick()
        // the history's Trade tab (the bottom bar's Trade tab stays under the overview tab's graphs)
        rule.onAllNodesWithText("Trade", useUnmergedTree = true)[0].performClick()
        waitUntilShown(row(traded))
    }

    @Test fun anEmptyTabSaysSoForItsOwnAccount() {
        openFromOverview("Personal")
        waitUntilShown("Last transactions")
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("View all"), useUnmergedTree = true).fetchSemanticsNodes().size == 2 }
        rule.onAllNodesWithText("View all", useUnmergedTree = true)[1].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Last transactions"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        waitUntilShown(row(received))
        // the Business tab has no transaction: its own empty text, not the personal tab's
        rule.onAllNodesWithText("Business", useUnmergedTree = true)[0].performClick()
        waitUntilShown("You don't have any transactions yet")
    }
}
