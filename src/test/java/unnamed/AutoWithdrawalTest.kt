// Auto-withdrawal from the program's start: a signed-in user opens the settings page from the
// overview's header, its business settings entry and there "Auto withdrawal" (AutoWithdrawalWhitelistGraph,
// WithdrawalSettingsViewModel from the component). Switching it on asks for the e-mailed code; once it passes the
// server has it on, the switch shows it and the account's auto-withdrawal addresses are listed.
// "Add address" opens the form (business wallet's coin, network, address, amount, frequency,
// minimum balance); once the e-mailed code passes, the server has the new task and the page lists it.
// A listed task opens its details (Screen.AutoWithdrawalDetails, ServiceListViewModel), whose menu deletes it
// on the server or opens the same form filled with it; a new frequency is saved on the server with the code.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.AutoWithdrawals
import stubs.server.PayoutTask

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AutoWithdrawalTest : RunningAppTest() {
    private val login = "awd${System.nanoTime()}@mail.test"
    private val address = "TQ4bvh6JYqg6n7MEjD3hdXPZVtBpk9aZ2L"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        synchronized(server.state) {
            server.state.autoWithdrawals.getOrPut(login) { AutoWithdrawals() }.tasks
                .add(PayoutTask("t-1", "w-1", "USDT", "TRC20", address, "60", "10", null, true, true))
        }
    }

    // the bottom bar lies over the header in the test window: clicks are sent as actions
    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
    /** The topmost [text] that takes a click (a sheet's or the form's over the page below). */
    private fun tapLast(text: String) = rule.onAllNodes(hasText(text) and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)

    /** From the overview's header: settings, Business settings, then Auto withdrawal. */
    private fun openAutoWithdrawal() {
        walk(login, "Business settings", "Auto withdrawal")
    }

    /** The task details' menu: the top bar's last button without a text. */
    private fun openDetailsMenu() {
        val menu = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.config.getOrNull(SemanticsProperties.Text) == null }
            .minWith(compareBy({ it.boundsInRoot.top }, { -it.boundsInRoot.left }))
        rule.onNode(SemanticsMatcher("the menu button") { it.id == menu.id }).performClick()
    }

    @Test fun autoWithdrawalIsSwitchedOnWithTheCodeAndListsTheAddresses() {
        openAutoWithdrawal()
        rule.waitUntil(30_000) { rule.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(isToggleable()).performSemanticsAction(SemanticsActions.OnClick)
        enterEmailedCode(login)

        rule.waitUntil(30_000) { synchronized(server.state) { server.state.autoWithdrawals.getValue(login).allowed } }
        rule.waitUntil(30_000) { runCatching { rule.onNode(isToggleable()).assertIsOn() }.isSuccess }
        waitUntilShown(address)
    }

    @Test fun aTaskOpensItsDetailsAndIsDeleted() {
        synchronized(server.state) { server.state.autoWithdrawals.getValue(login).allowed = true }
        openAutoWithdrawal()
        waitUntilShown(address)
        rule.onNode(hasText(address, substring = true) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        // the details: the task's rows (60 minutes shown as 1 hour), its menu with Delete
        waitUntilShown("Frequency of withdrawals")
        waitUntilShown("1 hour")
        openDetailsMenu()
        waitUntilShown("Delete")
        rule.onNode(hasText("Delete") and hasClickAction()).performClick()

        rule.waitUntil(30_000) { synchronized(server.state) { server.state.autoWithdrawals.getValue(login).tasks.isEmpty() } }
        rule.waitUntil(30_000) { rule.onAllNodes(hasText(address), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
    }

    @Test fun anAddressIsAddedWithTheCodeAndListed() {
        val added = "TJ" + "x".repeat(32)
        synchronized(server.state) { server.state.autoWithdrawals.getValue(login).allowed = true }
        openAutoWithdrawal()
        waitUntilShown(address)
        tapLast("Add address")
        // coin from the business wallets, then one of the server's networks for it
        waitUntilShown("Select wallet")
        tapLast("Select wallet")
        waitUntilShown("USDT")
        tapLast("USDT")
        waitUntilShown("Select network")
        tapLast("Select network")
        waitUntilShown("TRC20")
        tapLast("TRC20")
        rule.onNode(hasSetTextAction() and hasText("Address")).performTextInput(added)
        rule.onNode(hasSetTextAction() and hasText("Amount to auto withdraw")).performTextInput("25")
        tapLast("4 hours")
        rule.onNode(hasSetTextAction() and hasText("Minimum amount on the wallet")).performTextInput("100")
        tapLast("Add address")
        enterEmailedCode(login)

        rule.waitUntil(30_000) {
            synchronized(server.state) {
                server.state.autoWithdrawals.getValue(login).tasks.any { it.address == added && it.network == "TRC20" && it.periodMinutes == "240" && it.amount == "25" }
            }
        }
        // back on the page, which lists it from the server
        waitUntilShown(added)
    }

    @Test fun aListedTaskIsEditedWithTheCode() {
        val edited = "TR" + "y".repeat(32)
        synchronized(server.state) {
            val wallet = server.state.wallets.wallet(login, "business", "USDT")!!
            server.state.autoWithdrawals.getValue(login).run {
                allowed = true
                tasks.add(PayoutTask("t-2", wallet.uuid, "USDT", "TRC20", edited, "60", "10", "5", false, false))
            }
        }
        openAutoWithdrawal()
        waitUntilShown(edited)
        tapLast(edited)
        waitUntilShown("Frequency of withdrawals")
        openDetailsMenu()
        walk("Edit")
        waitUntilShown("Edit address")
        waitUntilShown(edited)
        tapLast("24 hours")
        tapLast("Edit address")
        enterEmailedCode(login)

        rule.waitUntil(30_000) {
            synchronized(server.state) {
                server.state.autoWithdrawals.getValue(login).tasks.single { it.uuid == "t-2" }.let { it.periodMinutes == "1440" && it.address == edited && it.amount == "5" }
            }
        }
        // back on the page
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Edit address")).fetchSemanticsNodes().isEmpty() }
    }
}
