// The travel rule from the program's start: a withdrawal the server rates at its travel-rule threshold
// (the commission answers travel_rule) opens the form's travel-rule section; the recipient's VASP is
// picked from the server's directory and, with the recipient's details, goes with the withdrawal; as the
// sender's own details were never given, the server holds it once the code passes and the result offers the unlock form.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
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
@Config(sdk = [35])
class TravelRuleTest : RunningAppTest() {
    private val login = "tara@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        synchronized(server.state) {
            server.state.accounts.getValue(login).kycStatus = "approved"
            server.state.wallets.wallet(login, WalletBook.PERSONAL, "USDT")!!.balance = BigDecimal("5000")
        }
    }

    private fun tap(text: String) = rule.onAllNodes(hasText(text) and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)

    private fun type(label: String, text: String) = rule.onNode(hasSetTextAction() and hasText(label)).performTextInput(text)

    @Test fun largeWithdrawalSendsTheChosenVasp() {
        openFromOverview("Personal")
        waitUntilShown("Personal assets")
        tap("Send")
        waitUntilShown("Select wallet")
        tap("Select wallet")
        waitUntilShown("5000", substring = true)
        tap("USDT")
        waitUntilShown("TRC20")
        type("Address", "T" + "b".repeat(33))
        type("Amount", "1500")
        // 1500 USDT is over the server's travel-rule threshold: the section asks for the recipient
        waitUntilShown("Select wallet type")
        tap("Select wallet type")
        tap("VASP wallet")
        // the VASP row (placeholder "VASP wallet") opens the server's directory
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("VASP wallet") and hasClickAction()).fetchSemanticsNodes().size == 2 }
        tap("VASP wallet")
        waitUntilShown("Harbor Digital Assets")
        tap("Harbor Digital Assets")
        type("Full name", "Jane Doe")
        type("Date of birth", "1990-04-01")
        type("Place of birth", "Lisbon")
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Send") and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        tap("Send")
        waitUntilShown("Summary")
        tap("Confirm")
        enterEmailedCode(login)
        // the check of this withdrawal carries the chosen VASP and recipient, and awaits the sender's details
        waitUntilShown("Unlock transaction")
        synchronized(server.state) {
            val check = server.state.payouts.travelRules.values.single { it.payout.login == login }
            assertEquals("vasp-002", check.vaspId)
            assertEquals("Jane Doe", check.counterpartyName)
            assertEquals("lock", check.payout.transaction!!.state)
        }
        // the unlock form sends the sender's details with the recipient's; back on the result, the withdrawal goes on
        tap("Unlock transaction")
        waitUntilShown("Send details")
        sendTravelRuleDetails("Tara Lee", "1991-02-03", "Oslo", "Jane Doe", "Lisbon", "1990-04-01")
        waitUntilShown("Pending")
    }
}
