// Unlocking a held withdrawal from the program's start: Personal -> the locked withdrawal's details
// -> its travel-rule button (the check's status asks for the details) opens the unlock form
// (UnlockTransactionScreen on UnlockTransactionViewModel from the component); the sender's and the
// counterparty's details go to the server, which releases the withdrawal, and its result opens.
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Payout
import stubs.server.TravelRuleCheck

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UnlockTransactionTest : RunningAppTest() {
    private val login = "una${System.nanoTime()}@mail.test"
    private val payout: Payout

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        // a withdrawal of 900 USDT the travel rule holds until its details are given
        payout = withdrawal(login, "901", "T" + "c".repeat(33), "lock")
        synchronized(server.state) { payout.travelRule = TravelRuleCheck(server.state.payouts.id(), payout).also { server.state.payouts.travelRules[it.id] = it } }
    }

    private fun tap(text: String) = rule.onAllNodes(hasText(text) and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)

    @Test fun aHeldWithdrawalIsUnlockedWithItsTravelRuleDetails() {
        openTransaction("-901.000000 USDT")
        waitUntilShown("Locked")
        tap("Provide travel rule data")
        waitUntilShown("Unlock transaction")
        // the sender's name, birth date and place, then the counterparty's name, place and birth date
        sendTravelRuleDetails("Ann Smith", "1990-01-01", "Lisbon", "Bob Jones", "Porto", "1985-05-05")
        // the server takes the details and releases the withdrawal; its result shows it pending
        waitUntilShown("Pending")
        val check = synchronized(server.state) { payout.travelRule!!.run { listOf(status, counterpartyName, walletType, payout.transaction!!.state) } }
        assertEquals(listOf("completed", "Bob Jones", "private_wallet", "pending"), check)
    }

    @Test fun theCounterpartysBirthDateIsOptionalWhereTheSendersIsHeld() {
        // the server holds the sender's name and birth date, not the place
        synchronized(server.state) { server.state.payouts.senders[login] = Triple("Ann Smith", "1990-01-01", null) }
        openTransaction("-901.000000 USDT")
        waitUntilShown("Locked")
        tap("Provide travel rule data")
        waitUntilShown("Unlock transaction")
        // all but the counterparty's birth date: the details can be sent
        sendTravelRuleDetails("Ann Smith", "1990-01-01", "Lisbon", "Bob Jones", "Porto")
        waitUntilShown("Pending")
    }
}
