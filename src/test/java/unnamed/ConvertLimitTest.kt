// A limit convert from the program's start: on the convert screen's Limit tab (ManualConvertScreen on
// ConvertLimitViewModel, ServiceModule entry 197) the To coin is picked in the wallet picker (BTC, rate
// 1/60000); 600 USDT at a limit price of 0.00002 BTC gives 0.012 BTC; "Place the order"
// (v2/user/convert/limit) leaves an open limit order on the server with the USDT held.
// Taps go through the nodes' click actions: the test window is 470 px high, the To field lies below it,
// and performScrollTo never returns under this host (see ConvertScreenTest).
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ConvertLimitTest : ConvertTest("cora@mail.test") {
    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

    @Test fun aLimitOrderPlacedFromTheLimitTabIsHeldOpenOnTheServer() {
        waitUntilShown("1000.000000 USDT", substring = true)
        tap("Limit")
        waitUntilShown("Set limit price")
        // the pager settles on the limit page, so the market page's "Select" is gone
        rule.waitForIdle()
        pickBtc()

        // From, the limit price and To, top to bottom (the To field lies below the window, so by position)
        val fields = rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().sortedBy { it.positionInRoot.y }
        fun field(index: Int) = rule.onNode(SemanticsMatcher("field $index") { it.id == fields[index].id })
        field(0).performTextInput("600")
        field(1).performTextInput("0.00002")
        waitUntilShown("0.012")
        rule.onNode(hasText("Place the order") and isEnabled()).performSemanticsAction(SemanticsActions.OnClick)

        val order = awaitOnMain { synchronized(server.state) { server.state.exchange.convertOrders.singleOrNull() } }
        val usdtLeft = synchronized(server.state) {
            server.state.wallets.wallet(login, WalletBook.PERSONAL, "USDT")!!.balance.stripTrailingZeros().toPlainString()
        }
        assertEquals(listOf("limit", "active", "USDT", "BTC", "600", "400"),
            listOf(order.type, order.status, order.from, order.to, order.amountFrom.stripTrailingZeros().toPlainString(), usdtLeft))
    }
}
