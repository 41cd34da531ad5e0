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
import java.math.BigDecimal
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PromoCodeScreenTest : RunningAppTest() {
    init {
        signInRunningApp(server, "pia@mail.test", GraphContainer.TabsGraph)
    }

    // the bottom bar lies over the header in the test window: clicks are sent as actions
    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

    @Test fun theSettingsEntryActivatesACode() {
        walk("pia@mail.test", "Promo code")
        waitUntilShown("Enter your promo code")
        rule.onNode(hasSetTextAction()).performTextInput("welcome10")
        tap("Activate")
        rule.waitUntil(30_000) {
            synchronized(server.state) { server.state.wallets.wallet("pia@mail.test", "personal", "USDT")!!.balance }.compareTo(BigDecimal("1010")) == 0
        }
    }
}
