// The trusted ("secure") wallets from the program's start: a signed-in user whose confirmed withdrawal
// went to an address opens the settings page from the overview's header, Security and there "Secure
// wallets" (Screen.SecureWallets on the settings graph, SecureWalletViewModel from the component); it
// lists the server's trusted addresses (coin and network, the address shortened). The row's trash icon
// takes the address off the server's trusted list and the list no longer shows it.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SecureWalletsTest : RunningAppTest() {
    private val login = "sw${System.nanoTime()}@mail.test"
    private val address = "TQ4bvh6JYqg6n7MEjD3hdXPZVtBpk9aZ2L"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        // a withdrawal of 20 USDT to a TRC20 address whose code passed: the address is trusted
        withdrawal(login, "21", address)
    }


    @Test fun theSecureWalletsListTheServersTrustedAddressesAndOneIsTakenOff() {
        walk(login, "Security", "Secure wallets")
        waitUntilShown("USDT TRC20 TQ4bvh…k9aZ2L")

        rule.onNode(hasClickAction() and hasAnySibling(hasText("USDT TRC20", substring = true)))
            .performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { synchronized(server.state) { !server.state.payouts.isTrusted(login, address) } }
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("USDT TRC20", substring = true), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
    }
}
