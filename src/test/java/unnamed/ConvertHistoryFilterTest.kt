// The convert history's filter from the program's start: on the history's order tab the Filter button
// makes ConvertHistoryViewModel open DialogAction.FilterDialogWithConfig through the navigator's dialog
// host; DialogHost shows HistoryFilterTitleContent (the filter screen in a sheet) with the status and
// method chips; Apply hands them back to the history, whose next request to the server
// (ConvertApi v2/user/convert/order-list-new, status[] and type) lists only the matching orders.
package unnamed

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import java.math.BigDecimal
import java.time.LocalDateTime
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ConvertOrder

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ConvertHistoryFilterTest : ConvertTest("sieve@mail.test") {
    init {
        synchronized(server.state) {
            val account = server.state.accounts.getValue(login)
            val exchange = server.state.exchange
            fun order(type: String, status: String) = ConvertOrder(exchange.newId("c"), account, type, "BTC", "USDT",
                BigDecimal("0.01"), BigDecimal("600"), BigDecimal("60000"), LocalDateTime.now()).also { it.status = status }
            exchange.convertOrders.add(order("market", "completed"))
            exchange.convertOrders.add(order("limit", "cancelled"))
        }
    }

    private fun gone(text: String) = rule.waitUntil(30_000) {
        rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isEmpty()
    }

    /** A chip of the sheet: its window comes after the screen's, so its node is the last one. */
    private fun tapChip(text: String) = rule.onAllNodesWithText(text, useUnmergedTree = true).let {
        it[it.fetchSemanticsNodes().size - 1].performClick()
    }

    private fun filter(vararg chips: String) {
        rule.onAllNodesWithText("Filter", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Method")
        chips.forEach(::tapChip)
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Apply") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasText("Apply") and isEnabled())[0].performClick()
        gone("Method")
    }

    @Test fun theFilterNarrowsTheOrdersByStatusAndByMethod() {
        waitUntilShown("1000.000000 USDT", substring = true)
        // the history icon: the rightmost button of the top row
        tapTopRight()
        waitUntilShown("Order history")
        rule.onNode(hasText("Order history")).performClick()
        waitUntilShown("Completed")
        waitUntilShown("Cancelled")
        filter("Cancelled")
        gone("Completed")
        waitUntilShown("Limit · ", substring = true)
        // the status chip off again, the market method on
        filter("Cancelled", "Market")
        gone("Cancelled")
        waitUntilShown("Market · ", substring = true)
        waitUntilShown("Completed")
    }
}
