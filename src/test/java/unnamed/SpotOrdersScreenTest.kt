// The spot page's orders section from the program's start: a signed-in user with a buy order resting
// on ETH_USDT (placed earlier) opens the pair from the markets tab; the trade page's orders section
// (OrderHistoryViewModel, ServiceModule entry 174) shows it among the pair's open orders with its total, and its
// details sheet cancels it: it leaves the list, the stub server closes it and the USDT it held is
// free again.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import com.belvirel.navigation.GraphContainer
import java.math.BigDecimal
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.SpotOrder
import stubs.server.StubServer
import stubs.server.WalletBook

/** A limit buy of 0.1 ETH at 2990 resting in ETH_USDT's book for [login], holding 299 USDT. */
internal fun restingBuy(server: StubServer, login: String) = synchronized(server.state) {
    val account = server.state.accounts.getValue(login)
    val exchange = server.state.exchange
    exchange.move(account, WalletBook.TRADE, "USDT", BigDecimal("-299"))
    exchange.markets.getValue("ETH_USDT").orders.add(
        SpotOrder(exchange.newId("o"), account, "ETH_USDT", "limit", "buy", BigDecimal("2990"), BigDecimal("0.1"), null, LocalDateTime.now()))
}

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SpotOrdersScreenTest : RunningAppTest() {
    private val login = "orders@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        restingBuy(server, login)
    }

    private fun usdt() = synchronized(server.state) { server.state.wallets.wallet(login, WalletBook.TRADE, "USDT")!!.balance }

    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

    @Test fun aRestingOrderIsCancelledFromTheSpotPage() {
        openPair("3 000.00")
        // the open tab counts the pair's open order; its row opens the details sheet
        waitUntilShown("Open (1)")
        // its row's total: 0.1 ETH at 2990
        waitUntilShown("299")
        tap("Active")
        waitUntilShown("Order details")
        tap("Cancel order")
        waitUntilShown("No open orders")
        assertEquals(0, BigDecimal("1000").compareTo(usdt()))
    }
}
