// The API IP whitelist from the program's start: a signed-in user opens the settings page from the
// overview's header, its business settings entry (the menu ApiSettingsScreen with its
// SettingsNavigator binding) and there the API whitelist (ApiWhitelistGraph, ApiWhitelistViewModel
// from the component); it lists the account's IPs from the server, and switching the whitelist on
// asks for the e-mailed code (a wrong one gets the server's message), after which the server has it
// on and the switch shows it. With the whitelist on, its add button opens the add-IP form (AddIpAddressViewModel): an address that is no
// IP is refused by the server, whose message shows under the field; an IP is added once its e-mailed
// code passes and the list shows it.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.belvirel.navigation.GraphContainer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Whitelists

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ApiWhitelistScreenTest : RunningAppTest() {
    // an account of its own for each test: the server lives for the whole class
    private val login = "wil${System.nanoTime()}@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        synchronized(server.state) { server.state.whitelists.getOrPut(login) { Whitelists() }.ips.add("203.0.113.7") }
    }

    private fun openWhitelist() {
        walk(login, "Business settings")
        waitUntilShown("Payout API key", substring = true)
        tap("API whitelist")
        waitUntilShown("203.0.113.7", substring = true)
    }

    // the bottom bar lies over the header in the test window: clicks are sent as actions
    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

    @Test fun theWhitelistFromTheBusinessSettingsListsTheIpsAndIsSwitchedOnWithTheCode() {
        openWhitelist()
        rule.onNode(isToggleable()).performClick()
        // a wrong code gets the server's message in the dialog, the right one then passes
        waitUntilShown("Enter the code from the email", substring = true)
        rule.onNode(hasSetTextAction()).performTextInput("000000")
        rule.onAllNodes(hasText("Confirm") and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("The code is invalid.")
        rule.onNode(hasSetTextAction()).performTextReplacement(server.lastCodeFor(login)!!)
        rule.onAllNodes(hasText("Confirm") and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)

        rule.waitUntil(30_000) { synchronized(server.state) { server.state.whitelists[login]!!.ipEnabled } }
        rule.waitUntil(30_000) { runCatching { rule.onNode(isToggleable()).assertIsOn() }.isSuccess }
        assertTrue(synchronized(server.state) { server.state.whitelists[login]!!.ips == listOf("203.0.113.7") })
    }

    @Test fun anIpIsAddedFromTheWhitelistWithItsCode() {
        synchronized(server.state) { server.state.whitelists.getValue(login).ipEnabled = true }
        openWhitelist()
        tap("Add IP address")
        rule.waitUntil(30_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextInput("300.1.2.3")
        tap("Add IP address")
        waitUntilShown("The ip must be a valid IP address.")
        rule.waitUntil(30_000) { runCatching { rule.onNode(hasText("Add IP address") and hasClickAction()).assertIsNotEnabled() }.isSuccess }

        rule.onNode(hasSetTextAction()).performTextReplacement("198.51.100.4")
        tap("Add IP address")
        enterEmailedCode(login)
        waitUntilShown("198.51.100.4", substring = true)
        waitUntilShown("203.0.113.7", substring = true)
        assertTrue(synchronized(server.state) { server.state.whitelists.getValue(login).ips == listOf("203.0.113.7", "198.51.100.4") })
    }
}
