// The business account from the program's start: a signed-in user on the overview taps Business;
// the overview tab's shared business graph (ProfileRoute) shows BusinessRoute with its
// BusinessNavigator binding (HandlerRegistry) and BusinessViewModel from the component, whose
// merchants (v1 merchant list) and merchant transactions (v2/merchant/transactions/list) come from
// the stub server. (The merchants' "View all" on to the merchants list: MerchantsScreenTest.)
package unnamed

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.belvirel.navigation.GraphContainer
import host.OnlineRule
import host.mainActivityRule
import java.math.BigDecimal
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
class BusinessTest {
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
        signInRunningApp(server, "bea@mail.test", GraphContainer.TabsGraph)
        synchronized(server.state) {
            server.state.merchants.create("bea@mail.test", "Corner shop")
            server.state.wallets.credit("bea@mail.test", "business", "USDT", BigDecimal("250"))
        }
    }

    private fun shown(text: String) = rule.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test fun theBusinessAccountShowsTheServersMerchantsAndTransactions() {
        rule.waitUntil(10_000) { shown("Total funds") }
        rule.onAllNodesWithText("Business", useUnmergedTree = true)[0].performClick()
        rule.waitUntil(10_000) { shown("Corner shop") }
        // the merchant payment of 250 USDT in the last transactions
        rule.waitUntil(10_000) { shown("250.000000 USDT") }
    }
}
