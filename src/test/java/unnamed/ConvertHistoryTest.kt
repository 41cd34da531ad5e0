// The convert history from the program's start: the convert screen's history icon opens it
// (ConvertHistoryRoute on the convert graph, ConvertHistoryViewModel from the component); the
// server's limit order waiting at its rate is on the open-orders tab, a market convert on the
// history tab; "cancel all", confirmed in its dialog, gives the held funds back, and the tab reloads.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import java.math.BigDecimal
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ConvertHistoryTest : ConvertTest("history@mail.test") {
    @Test fun openOrdersAndTheHistoryListTheServersConvertsAndCancelAllFreesTheFunds() {
        waitUntilShown("1000.000000 USDT", substring = true)
        placeWaitingLimitOrder()
        runBlocking { ConvertMarketUseCase(repository()).execute(ConvertMarketUseCaseData("BTC", "0.02", "USDT"), this).toList() }
        assertEquals(0, BigDecimal("0.02").compareTo(btc()))

        tapTopRight()
        waitUntilShown("Active", substring = true)
        rule.onNode(hasText("Order history")).performClick()
        waitUntilShown("Completed", substring = true)
        rule.onNode(hasText("Open orders")).performClick()
        waitUntilShown("Active", substring = true)

        tapTopRight(hasClickAction())
        waitUntilShown("Cancel all orders", substring = true)
        rule.onNode(hasText("Confirm") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        awaitOnMain { btc().takeIf { it.compareTo(BigDecimal("0.03")) == 0 } }
        // the view model tells of it and reloads the tab, whose cancelled order is gone
        waitUntilShown("All orders have been canceled")
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Active", substring = true)).fetchSemanticsNodes().isEmpty() }
    }
}
