// Sending from the program's start: Personal -> Send opens the send graph's form (WithdrawalRoute on
// WithdrawalFormViewModel from the component); the coin comes from the wallet picker, its networks and
// the commission from the stub server; Send leads to the summary, whose code (the server issues and
// checks it) lowers the balance, and the result screen shows the amount and offers to send again. The result screen
// (WithdrawalResultScreen on WithdrawalResultViewModel from the component) loads the withdrawal from the server and
// offers to cancel it while the server allows; the cancel goes to the payout cancel endpoint and the amount
// returns to the wallet.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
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
class SendTest : RunningAppTest() {
    private val login = "sid${System.nanoTime()}@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        // withdrawals need a verified identity
        synchronized(server.state) { server.state.accounts.getValue(login).kycStatus = "approved" }
    }

    private fun usdt() = synchronized(server.state) { server.state.wallets.wallet(login, WalletBook.PERSONAL, "USDT")!!.balance }

    /** Taps the topmost [text] that takes a click (the code sheet's Confirm lies over the summary's). */
    private fun tap(text: String) = rule.onAllNodes(hasText(text) and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)

    /** Personal -> Send (or the form already open) -> 10 USDT on TRC20 -> summary -> the e-mailed code; the server debits the wallet. */
    private fun sendTenUsdt(fromPersonal: Boolean = true) {
        val before = usdt()
        if (fromPersonal) {
            openFromOverview("Personal")
            waitUntilShown("Personal assets")
            tap("Send")
        }
        waitUntilShown("Select wallet")
        tap("Select wallet")
        waitUntilShown(before.toBigInteger().toString(), substring = true)
        tap("USDT")
        // the first of USDT's networks is chosen
        waitUntilShown("TRC20")
        // the amount field offers the network's limits from the server
        waitUntilShown("5 / 100000 USDT", substring = true)
        rule.onNode(hasSetTextAction() and hasText("Address")).performTextInput("T" + "a".repeat(33))
        // an amount below the network's minimum: the server's refusal shows its own text
        rule.onNode(hasSetTextAction() and hasText("Amount")).performTextInput("1")
        waitUntilShown("The amount must be between 5 and 100000.")
        rule.onNode(hasSetTextAction() and hasText("Amount")).performTextReplacement("10")
        // the server's commission for the recommended priority: 1 USDT on top
        waitUntilShown("The commission is valid for", substring = true)
        waitUntilShown("11 USDT")
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Send") and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        tap("Send")
        waitUntilShown("Summary")
        tap("Confirm")
        enterEmailedCode(login)
        // 10 USDT and the TRC20 commission of 1 leave the balance
        rule.waitUntil(30_000) { usdt().compareTo(before.subtract(BigDecimal("11"))) == 0 }
    }

    @Test fun sendFromPersonalWithdrawsOnceTheCodePasses() {
        sendTenUsdt()
        // the result screen shows the server's state of the withdrawal and its amount (10 USDT and the
        // commission); "send again" opens a new form
        waitUntilShown("Pending")
        waitUntilShown("-11.000000 USDT")
        tap("Send again")
        // a second withdrawal from that form shows its own result
        sendTenUsdt(fromPersonal = false)
        waitUntilShown("Pending")
    }

    @Test fun aPendingWithdrawalIsCancelledFromItsResultScreen() {
        sendTenUsdt()
        // the result screen counts down the time the server allows a cancel
        waitUntilShown("Cancel in", substring = true)
        rule.onAllNodes(hasText("Cancel in", substring = true) and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { usdt() == BigDecimal("1000.000000") }
        val state = synchronized(server.state) { server.state.payouts.payouts.values.single { it.login == login }.transaction!!.state }
        assertEquals("cancel", state)
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Cancel in", substring = true)).fetchSemanticsNodes().isEmpty() }
    }
}
