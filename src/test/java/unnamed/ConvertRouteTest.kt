// The convert screen from the program's start: the root graph's convert graph (ConvertNavGraph in
// AuthGraphNavigator) shows ConvertRoute with its navigator from HandlerRegistry, ConvertHostViewModel
// and ConvertScreenViewModel from the component. It opens on the personal USDT wallet the server holds;
// the coin to get is picked in the wallet selection dialog, the typed amount is quoted by the server
// (v2/user/convert/calc) and its result shown in the to field.
package unnamed

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.belvirel.navigation.RootGraphs
import host.OnlineRule
import host.mainActivityRule
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.Account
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
        val component = (RuntimeEnvironment.getApplication() as InjectedApplication).generatedComponent() as AppComponent2
        val session = synchronized(server.state) {
            server.state.openSession(Account("cleo@mail.test", "secret-pass", "email", null).also { server.state.accounts[it.login] = it })
        }
        component.tokenRepositoryProvider.get().setAccessToken(session.accessToken)
        component.tokenRepositoryProvider.get().setRefreshToken(session.refreshToken)
        component.authGraphNavigatorProvider.get().setStartDest(RootGraphs.ConvertGraph)
    }

    @Test fun aTypedAmountIsQuotedByTheServer() {
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("1000.000000 USDT", substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Select", useUnmergedTree = true).performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Bitcoin"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Bitcoin", useUnmergedTree = true).performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("BTC", substring = true), useUnmergedTree = true).fetchSemanticsNodes().size >= 2 }
        // the from field is the upper one
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[fields.fetchSemanticsNodes().withIndex().minBy { it.value.boundsInRoot.top }.index].performTextInput("600")
        // 600 USDT at 60000 gives 0.01 BTC, less the 0.1% commission
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("0.00999")).fetchSemanticsNodes().isNotEmpty() }
    }
}
