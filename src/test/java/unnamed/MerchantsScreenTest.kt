// The merchants list in the app's NavHost: the merchants graph (MerchantRoute) opens the list with
// its MerchantsNavigator binding and MerchantsViewModel from the component; it shows the
// account's projects from the server, and the search field narrows them.
package unnamed

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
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
class MerchantsScreenTest {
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
            val account = Account("mia@mail.test", "secret-pass", "email", null).also { server.state.accounts[it.login] = it }
            server.state.merchants.create(account.login, "Corner shop")
            server.state.merchants.create(account.login, "Kiosk")
            server.state.openSession(account)
        }
        component.tokenRepositoryProvider.get().setAccessToken(session.accessToken)
        component.tokenRepositoryProvider.get().setRefreshToken(session.refreshToken)
        component.authGraphNavigatorProvider.get().setStartDest(RootGraphs.MerchantsGraph)
    }

    private fun shown(text: String) = rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test fun theListShowsTheAccountsProjectsAndTheSearchNarrowsThem() {
        rule.waitUntil(10_000) { shown("Corner shop") && shown("Kiosk") }
        rule.onNode(hasSetTextAction()).performTextInput("kio")
        rule.waitUntil(10_000) { !shown("Corner shop") }
        rule.waitUntil(10_000) { shown("Kiosk") }
    }
}
