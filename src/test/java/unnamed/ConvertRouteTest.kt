// The convert screen from the program's start: the root graph's convert graph (ConvertNavGraph in
// AuthGraphNavigator) shows ConvertRoute with its navigator from HandlerRegistry, ConvertHostViewModel
// and ConvertScreenViewModel from the component. It opens on the personal USDT wallet the server holds.
package unnamed

import androidx.compose.ui.test.hasText
import com.belvirel.navigation.RootGraphs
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
class ConvertRouteTest {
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
        signInRunningApp(server, "cleo@mail.test", RootGraphs.ConvertGraph)
    }

    @Test fun theConvertScreenOpensOnTheServersUsdtWallet() {
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("1000.000000 USDT", substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
