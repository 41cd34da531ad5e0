// An open limit order cancelled from its details, from the program's start: the convert screen's
// history icon opens the convert history (ConvertHistoryRoute on the convert graph), which lists
// the server's open order; tapped, its details (ConvertDetailsRoute, ConvertDetailsViewModel) cancel
// it through DeleteConvertUseCase, and the server gives the held BTC back.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ConvertDetailsTest : ConvertTest("bo@mail.test") {
    @Test fun anOpenOrderIsCancelledFromItsDetails() {
        waitUntilShown("1000.000000 USDT", substring = true)
        val placed = placeWaitingLimitOrder()
        assertEquals(placed.toString(), 0, BigDecimal("0.04").compareTo(btc()))
        // the history icon is the top bar's last button
        tapTopRight()

        waitUntilShown("Open orders", substring = true)
        waitUntilShown("Active", substring = true)
        rule.onNode(hasText("Active"), useUnmergedTree = true).performClick()
        waitUntilShown("0.01 BTC", substring = true)
        rule.onNode(hasText("Cancel") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

        awaitOnMain { synchronized(server.state) { server.state.exchange.convertOrders.single().status }.takeIf { it == "cancelled" } }
        assertEquals(0, BigDecimal("0.05").compareTo(btc()))
    }
}
