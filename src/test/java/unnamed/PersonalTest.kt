// The personal account from the program's start: a signed-in user on the overview taps Personal;
// the overview tab's shared personal graph (ProfileRoute) shows PersonalRoute with its
// PersonalNavigator binding (HandlerRegistry) and PersonalViewModel from the component, whose
// wallets come from the stub server (WalletApi v2/user/wallets). The actions' "more" button offers
// Convert, which opens the convert graph on the personal USDT wallet.
package unnamed

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.belvirel.navigation.GraphContainer
import host.OnlineRule
import host.mainActivityRule
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PersonalTest {
    @get:Rule(order = 0) val online = OnlineRule()

    @get:Rule(order = 1) val rule = mainActivityRule()

    companion object {
        lateinit var server: StubServer

        @BeforeClass @JvmStatic fun start() {
            server = StubServer().start().also { it.exportSystemProperties() }
        }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    init {
        signInRunningApp(server, "pia@mail.test", GraphContainer.TabsGraph)
    }

    @Test fun thePersonalAccountShowsTheServersWalletsAndOpensConvert() {
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Total funds"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText("Personal", useUnmergedTree = true)[0].performClick()
        // the server's personal wallets: 0.05 BTC (3000 USD) beside 1000 USDT
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Personal assets"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("0.05000000"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText("\$3 000.00", useUnmergedTree = true).assertCountEquals(1)
        rule.onAllNodesWithText("More", useUnmergedTree = true)[0].performClick()
        rule.onAllNodesWithText("Convert", useUnmergedTree = true)[0].performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("1000.000000 USDT", substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
