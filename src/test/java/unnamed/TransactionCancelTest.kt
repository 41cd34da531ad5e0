// Cancelling a pending withdrawal from its details, from the program's start: Personal -> the
// withdrawal in the last transactions opens Screen.TransactionDetails, where the cancel
// (TransactionDetailsViewModel from the component) counts down the time the server allows; the cancel
// goes to the payout cancel endpoint (refused once that time has passed, with the server's message), the
// amount returns to the wallet and the details, loaded again, show the withdrawal cancelled.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import com.belvirel.navigation.GraphContainer
import java.math.BigDecimal
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Payout
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TransactionCancelTest : RunningAppTest() {
    private val login = "tcx${System.nanoTime()}@mail.test"
    private val before: BigDecimal
    private val payout: Payout

    private fun usdt() = synchronized(server.state) { server.state.wallets.wallet(login, WalletBook.PERSONAL, "USDT")!!.balance }

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        before = usdt()
        // a withdrawal of 20 USDT (and a fee of 1) that stays pending, which the server lets be cancelled for a while
        payout = withdrawal(login, "21", "T" + "c".repeat(33), "pending")
    }

    @Test fun aPendingWithdrawalIsCancelledFromItsDetails() {
        openTransaction("-21.000000 USDT")
        waitUntilShown("Transaction details")
        waitUntilShown("Pending")
        waitUntilShown("Cancel in", substring = true)
        // once the server's time to cancel has passed, its refusal shows
        val until = synchronized(server.state) { payout.cancelUntil.also { payout.cancelUntil = ZonedDateTime.now(ZoneOffset.UTC) } }
        rule.onAllNodes(hasText("Cancel in", substring = true) and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("The withdrawal can no longer be cancelled.")
        synchronized(server.state) { payout.cancelUntil = until }
        rule.onAllNodes(hasText("Cancel in", substring = true) and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        // the server gives the amount back and marks the withdrawal cancelled; the details show it
        rule.waitUntil(30_000) { usdt() == before }
        assertEquals("cancel", synchronized(server.state) { payout.transaction!!.state })
        waitUntilShown("Canceled")
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Cancel in", substring = true)).fetchSemanticsNodes().isEmpty() }
    }
}
