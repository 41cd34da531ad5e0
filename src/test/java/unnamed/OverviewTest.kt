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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.Account
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OverviewTest : RunningAppTest() {
    init {
        // a signed-in user with a deposit: the app's token store holds the server's session
        val component = (RuntimeEnvironment.getApplication() as InjectedApplication).generatedComponent() as AppComponent2
        val session = synchronized(server.state) {
            server.state.openSession(Account("eve@mail.test", "secret-pass", "email", null).also { server.state.accounts[it.login] = it })
                .also { server.state.wallets.credit("eve@mail.test", WalletBook.PERSONAL, "USDT", BigDecimal("250")) }
        }
        component.tokenRepositoryProvider.get().setAccessToken(session.accessToken)
        component.tokenRepositoryProvider.get().setRefreshToken(session.refreshToken)
        // the PIN step leads into the tab shell; here the root graph starts on it
        component.authGraphNavigatorProvider.get().setStartDest(GraphContainer.TabsGraph)
    }

    @Test fun theTabShellOpensOnTheOverviewWithTheBalance() {
        // the personal account: the new account's 1000 USDT and 0.05 BTC (4000.00) plus the deposit
        waitUntilShown("4250.00")
        rule.onNodeWithText("Total funds", useUnmergedTree = true).assertExists()
        rule.onNodeWithText("Markets", useUnmergedTree = true).assertExists()
    }
}
