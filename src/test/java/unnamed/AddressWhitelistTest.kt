// The withdrawal address whitelist from the program's start: a signed-in user opens the settings page
// from the overview's header, Security and there "Addresses whitelist" (Screen.AddressWhitelist on the
// settings graph, AddressWhitelistViewModel from the component); it lists the account's addresses from
// the server, and switching the whitelist on asks for the e-mailed code, after which the server has it
// on and the switch shows it.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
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
import stubs.server.WhitelistedAddress
import stubs.server.Whitelists

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AddressWhitelistTest : RunningAppTest() {
    private val login = "adw${System.nanoTime()}@mail.test"
    private val address = "TQ4bvh6JYqg6n7MEjD3hdXPZVtBpk9aZ2L"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        synchronized(server.state) {
            server.state.whitelists.getOrPut(login) { Whitelists() }.addresses.add(WhitelistedAddress("a-1", address, "TRC20", "USDT"))
        }
    }

    // the bottom bar lies over the header in the test window: clicks are sent as actions
    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

    @Test fun theAddressWhitelistListsTheAddressesAndIsSwitchedOnWithTheCode() {
        waitUntilShown(login, substring = true)
        tap(login)
        waitUntilShown("Security")
        tap("Security")
        waitUntilShown("Addresses whitelist")
        tap("Addresses whitelist")
        waitUntilShown(address)
        rule.onNode(isToggleable()).performClick()
        waitUntilShown("Enter the code from the email", substring = true)
        rule.onNode(hasSetTextAction()).performTextInput(server.lastCodeFor(login)!!)
        rule.onNode(hasText("Confirm") and hasClickAction()).performClick()

        rule.waitUntil(10_000) { synchronized(server.state) { server.state.whitelists.getValue(login).addressEnabled } }
        rule.waitUntil(10_000) { runCatching { rule.onNode(isToggleable()).assertIsOn() }.isSuccess }
    }
}
