// Staking coins from the program's start: a signed-in user with 100 TRX opens Personal -> Staked and
// taps the TRX offer; the staking form graph (StakingFormRoute) shows StakingScreen with its
// StakingFormNavigator binding and StakingFormViewModel from the component. The wallet is picked
// from the wallet list (only stakeable personal wallets), the coin's validator (v2/staking/srs/list)
// and period (its offer) are taken as the only ones; an amount above the balance gets "Not enough funds"
// under the field (StakingFormViewModel.updateLockAmountValue), a wrong code gets the server's refusal
// in the code dialog, the amount typed is confirmed with the e-mailed code (freeze create-request /
// check-code); the server holds the position and the lower balance, and the overview, opened again,
// shows the staked coin.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.belvirel.navigation.GraphContainer
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StakingFormTest : RunningAppTest() {
    private val login = "sia@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        synchronized(server.state) { server.state.wallets.credit(login, WalletBook.PERSONAL, "TRX", BigDecimal("100")) }
    }

    // the window is short: offers and form cards below it are tapped through their click action
    private fun tap(text: String) = rule.onAllNodes(hasText(text) and hasClickAction())[0]
        .performSemanticsAction(SemanticsActions.OnClick)

    @Test fun anOfferOpensTheFormAndTheConfirmedAmountIsStaked() {
        openFromOverview("Personal")
        waitUntilShown("Personal assets")
        rule.onAllNodesWithText("Staked", useUnmergedTree = true)[0].performClick()
        waitUntilShown("TRX 4.5%")
        tap("TRX 4.5%")

        waitUntilShown("Select wallet")
        tap("Select wallet")
        waitUntilShown("TRX")
        tap("TRX")
        waitUntilShown("30 days")
        // an amount above the balance is refused under the field and Confirm stays off
        rule.onNode(hasSetTextAction()).performTextInput("150")
        waitUntilShown("Not enough funds")
        rule.onNode(hasText("Confirm") and hasClickAction()).assertIsNotEnabled()
        rule.onNode(hasSetTextAction()).performTextReplacement("40")
        tap("Confirm")

        // a wrong code is refused in the dialog with the server's message
        refuseWrongCode(login, "Enter the code from the email")
        enterEmailedCode(login)
        waitUntilShown("TRX staked successfully")

        rule.waitUntil(30_000) { synchronized(server.state) { server.state.merchants.staking.any { it.login == login } } }
        synchronized(server.state) {
            assertEquals(BigDecimal("40"), server.state.merchants.staking.single { it.login == login }.amount)
            assertEquals(0, BigDecimal("60").compareTo(server.state.wallets.wallet(login, WalletBook.PERSONAL, "TRX")!!.balance))
        }
        // the form has closed onto the overview, loaded before the stake; opened again, it shows the coin
        waitUntilShown("My holdings")
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitUntilShown("Personal assets")
        // its last transactions name the coins staked by their type (the app's "stake")
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Stake"), useUnmergedTree = true).fetchSemanticsNodes().size == 1 }
        rule.onAllNodesWithText("Staked", useUnmergedTree = true)[0].performClick()
        waitUntilShown("1 coins")
    }
}
