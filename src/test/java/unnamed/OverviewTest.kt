// The overview tab from the program's start: the app of a user who signed in, once past the PIN step, shows
// the tab shell (ProfileRoute's graph in the root NavHost) on the overview, whose total comes from
// the stub server's wallets (OverviewViewModel from the component -> PayoutApi -> WalletBook).
package unnamed

import androidx.compose.ui.test.onNodeWithText
import com.belvirel.navigation.GraphContainer
import java.math.BigDecimal
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OverviewTest : RunningAppTest() {
    init {
        // a signed-in user with a deposit (the PIN step leads into the tab shell; here the root graph starts on it)
        signInRunningApp(server, "eve@mail.test", GraphContainer.TabsGraph)
        synchronized(server.state) { server.state.wallets.credit("eve@mail.test", WalletBook.PERSONAL, "USDT", BigDecimal("250")) }
    }

    @Test fun theTabShellOpensOnTheOverviewWithTheBalance() {
        // the personal account: the new account's 1000 USDT and 0.05 BTC (4000.00) plus the deposit
        waitUntilShown("4250.00")
        rule.onNodeWithText("Total funds", useUnmergedTree = true).assertExists()
        rule.onNodeWithText("Markets", useUnmergedTree = true).assertExists()
    }
}
