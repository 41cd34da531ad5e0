// Promo codes from the program's start: a signed-in user opens the settings page from the overview's
// header; its "Promo code" entry opens the promo code graph (PromoCodeNavigation) on the promo code
// page (ReferralScreen with its SettingsPromoCodeNavigator binding, PromoCodeViewModel from the
// component); a code the stub server knows, activated there, credits the account's personal wallet.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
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
class PromoCodeScreenTest {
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

    private fun waitFor(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    // the bottom bar lies over the header in the test window: clicks are sent as actions
    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

    @Test fun theSettingsEntryActivatesACode() {
        waitFor("pia@mail.test")
        tap("pia@mail.test")
        waitFor("Promo code")
        tap("Promo code")
        waitFor("Enter your promo code")
        rule.onNode(hasSetTextAction()).performTextInput("welcome10")
        tap("Activate")
        rule.waitUntil(30_000) {
            synchronized(server.state) { server.state.wallets.wallet("pia@mail.test", "personal", "USDT")!!.balance }.compareTo(BigDecimal("1010")) == 0
        }
    }
}
