// The withdrawal address whitelist from the program's start: a signed-in user opens the settings page
// from the overview's header, Security and there "Addresses whitelist" (Screen.AddressWhitelist on the
// settings graph, AddressWhitelistViewModel from the component); it lists the account's addresses from
// the server, and switching the whitelist on asks for the e-mailed code, after which the server has it
// on and the switch shows it. "Add address" opens the form (coin, network, address); once the
// code passes, the server has the address and the whitelist lists it. With the whitelist on, an
// address opens its details (Screen.AddressWhitelistDetails, AddressDetailsViewModel); its removal
// asks for the code, after which the server no longer has it and the whitelist no longer lists it.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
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

    /** The topmost [text] that takes a click (a sheet's or the form's over the page below). */
    private fun tapLast(text: String) = rule.onAllNodes(hasText(text) and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)

    /** From the overview's header: settings, Security, then the whitelist with the server's address. */
    private fun openWhitelist() {
        walk(login, "Security", "Addresses whitelist")
        waitUntilShown(address)
    }

    @Test fun theAddressWhitelistListsTheAddressesAndIsSwitchedOnWithTheCode() {
        openWhitelist()
        rule.onNode(isToggleable()).performClick()
        enterEmailedCode(login)

        rule.waitUntil(30_000) { synchronized(server.state) { server.state.whitelists.getValue(login).addressEnabled } }
        rule.waitUntil(30_000) { runCatching { rule.onNode(isToggleable()).assertIsOn() }.isSuccess }
    }

    @Test fun anAddressIsAddedWithTheCodeAndListed() {
        val added = "0x" + "ab".repeat(20)
        openWhitelist()
        tapLast("Add address")
        // coin from the wallet list, then one of the server's networks for it
        waitUntilShown("Select wallet")
        tapLast("Select wallet")
        waitUntilShown("1000", substring = true)
        tapLast("USDT")
        waitUntilShown("Select network")
        tapLast("Select network")
        waitUntilShown("ERC20")
        tapLast("ERC20")
        rule.onNode(hasSetTextAction() and hasText("Address")).performTextInput(added)
        tapLast("Add address")
        enterEmailedCode(login)

        rule.waitUntil(30_000) { synchronized(server.state) { server.state.whitelists.getValue(login).addresses.any { it.address == added && it.network == "ERC20" } } }
        // back on the whitelist, which lists it from the server
        waitUntilShown(added)
        // the code dialog is gone before the test ends: one still closing keeps the next test's app from getting idle
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Enter the code from the email", substring = true)).fetchSemanticsNodes().isEmpty() }
    }

    @Test fun anAddressOpensItsDetailsAndIsRemovedWithTheCode() {
        synchronized(server.state) { server.state.whitelists.getValue(login).addressEnabled = true }
        openWhitelist()
        tapLast(address)
        // the details: the network over the address, and its removal
        waitUntilShown("Delete")
        waitUntilShown("TRC20")
        tapLast("Delete")
        enterEmailedCode(login)

        rule.waitUntil(30_000) { synchronized(server.state) { server.state.whitelists.getValue(login).addresses.isEmpty() } }
        // the details close, and the whitelist read again no longer lists it
        rule.waitUntil(30_000) { rule.onAllNodes(hasText(address), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
    }
}
