// Auto-withdrawal from the program's start: a signed-in user opens the settings page from the
// overview's header, its business settings entry and there "Auto withdrawal" (AutoWithdrawalWhitelistGraph,
// SwitchViewModel from the component). Switching it on asks for the e-mailed code; once it passes the
// server has it on, the switch shows it and the account's auto-withdrawal addresses are listed.
// With it on, a task's row opens its details (Screen.AutoWithdrawalDetails, ServiceListViewModel),
// whose menu deletes it on the server and closes the details.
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

    @Test fun autoWithdrawalIsSwitchedOnWithTheCodeAndListsTheAddresses() {
        waitUntilShown(login, substring = true)
        tap(login)
        waitUntilShown("Business settings", substring = true)
        tap("Business settings")
        waitUntilShown("Auto withdrawal", substring = true)
        tap("Auto withdrawal")
        rule.waitUntil(30_000) { rule.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(isToggleable()).performClick()
        waitUntilShown("Enter the code from the email", substring = true)
        rule.onNode(hasSetTextAction()).performTextInput(server.lastCodeFor(login)!!)
        rule.onNode(hasText("Confirm") and hasClickAction()).performClick()

        rule.waitUntil(10_000) { synchronized(server.state) { server.state.autoWithdrawals.getValue(login).allowed } }
        rule.waitUntil(10_000) { runCatching { rule.onNode(isToggleable()).assertIsOn() }.isSuccess }
        waitUntilShown(address)
    }

    @Test fun aTaskOpensItsDetailsAndIsDeleted() {
        synchronized(server.state) { server.state.autoWithdrawals.getValue(login).allowed = true }
        waitUntilShown(login, substring = true)
        tap(login)
        waitUntilShown("Business settings", substring = true)
        tap("Business settings")
        waitUntilShown("Auto withdrawal", substring = true)
        tap("Auto withdrawal")
        waitUntilShown(address)
        rule.onNode(hasText(address, substring = true) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        // the details: the task's rows (60 minutes shown as 1 hour), its menu (the top bar's last button) with Delete
        waitUntilShown("Frequency of withdrawals")
        waitUntilShown("1 hour")
        val menu = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.config.getOrNull(SemanticsProperties.Text) == null }
            .minWith(compareBy({ it.boundsInRoot.top }, { -it.boundsInRoot.left }))
        rule.onNode(SemanticsMatcher("the menu button") { it.id == menu.id }).performClick()
        waitUntilShown("Delete")
        rule.onNode(hasText("Delete") and hasClickAction()).performClick()

        rule.waitUntil(10_000) { synchronized(server.state) { server.state.autoWithdrawals.getValue(login).tasks.isEmpty() } }
        rule.waitUntil(30_000) { rule.onAllNodes(hasText(address), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
    }
}
