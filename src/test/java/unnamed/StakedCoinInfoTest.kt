// A staked coin's info from the program's start: Personal -> Staked -> the staked-coins card -> the
// coin in the staked list opens StakingScreen (StakingScreens) with its StakedCoinDetailsView binding
// (StakedCoinInfoRouter) and StakedCoinInfoViewModel from the component: what the server holds staked
// of the coin (v2/staking/wallet-info) and its wallet's staking history (v2/staking/transactions/list).
package unnamed

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.belvirel.navigation.GraphContainer
import java.math.BigDecimal
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StakingPosition
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StakedCoinInfoTest : StakedCoinTest() {
    init {
        synchronized(server.state) {
            server.state.wallets.credit("lia@mail.test", WalletBook.PERSONAL, "TRX", BigDecimal("10"))
            server.state.merchants.staking.add(StakingPosition("st-trx", "lia@mail.test", "TRX", BigDecimal("40"), BigDecimal.ZERO))
        }
        signInRunningApp(server, "lia@mail.test", GraphContainer.TabsGraph)
    }

    @Test fun aStakedCoinShowsItsHoldingsAndHistory() {
        openStakedCoin("40 TRX")
        // the summary's holdings and the history's one staked transaction
        waitUntilShown("Stake history")
        rule.waitUntil(30_000) { count("Holdings") == 1 && count("40 TRX") == 1 }
        // the window is short: the history's row is below the summary
        scrollToHistoryRow("40 TRX")
        // pulling the list down reloads it: a stake made meanwhile joins the holdings
        synchronized(server.state) {
            server.state.merchants.staking.add(StakingPosition("st-trx-2", "lia@mail.test", "TRX", BigDecimal("7"), BigDecimal.ZERO))
        }
        rule.onNode(hasScrollAction()).performScrollToIndex(0)
        rule.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        rule.waitUntil(30_000) { count("47 TRX") == 1 }
    }
}

/** The staked-coin tests' way from the overview to a coin's info. */
abstract class StakedCoinTest : RunningAppTest() {
    protected fun count(text: String) = rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().size

    /** Personal -> Staked -> the staked-coins card -> the coin whose staked total the list shows as [total]. */
    protected fun openStakedCoin(total: String) {
        waitUntilShown("Total funds")
        rule.onAllNodesWithText("Personal", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Personal assets")
        rule.onAllNodesWithText("Staked", useUnmergedTree = true)[0].performClick()
        waitUntilShown("1 coins")
        rule.onAllNodesWithText("1 coins", useUnmergedTree = true)[0].performClick()
        rule.waitUntil(30_000) { count("My holdings") == 0 && count(total) > 0 }
        rule.onAllNodesWithText(total, useUnmergedTree = true)[0].performClick()
    }

    /**
     * Scrolls down (again while waiting: the rows may come after the first scroll) until the history
     * shows its [amount] row beside the summary's; by then the coin's wallet, which the claim and the
     * unstaking need, has loaded.
     */
    protected fun scrollToHistoryRow(amount: String) =
        rule.waitUntil(30_000) { rule.onNode(hasScrollAction()).performScrollToIndex(1); count(amount) == 2 }

    /** From the start to the coin's history (staked [total]), then its [amount] row's transaction. */
    protected fun openTheTransaction(total: String, amount: String) {
        openStakedCoin(total)
        waitUntilShown("Stake history")
        // scrolled again while waiting: the history's rows may come after the first scroll
        rule.waitUntil(30_000) { rule.onNode(hasScrollAction()).performScrollToIndex(1); count(amount) == 1 }
        rule.onAllNodesWithText(amount, useUnmergedTree = true)[0].performClick()
        rule.waitUntil(30_000) { count("Stake history") == 0 && count("Unstaking available") == 1 }
    }
}
