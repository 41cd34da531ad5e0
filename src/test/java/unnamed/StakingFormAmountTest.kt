// The staking form's amount check from the program's start: with the TRX wallet (100 TRX) picked on
// the form opened from the TRX offer, an amount above the balance gets "Not enough funds" under the
// field and Confirm stays off (StakingFormViewModel.updateLockAmountValue).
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
import com.belvirel.navigation.GraphContainer
import java.math.BigDecimal
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StakingFormAmountTest : RunningAppTest() {
    private val login = "sam@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        synchronized(server.state) { server.state.wallets.credit(login, WalletBook.PERSONAL, "TRX", BigDecimal("100")) }
    }

    private fun tap(text: String) = rule.onAllNodes(hasText(text) and hasClickAction())[0]
        .performSemanticsAction(SemanticsActions.OnClick)

    @Test fun anAmountAboveTheBalanceIsRefusedOnTheField() {
        waitUntilShown("Total funds")
        rule.onAllNodesWithText("Personal", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Personal assets")
        rule.onAllNodesWithText("Staked", useUnmergedTree = true)[0].performClick()
        waitUntilShown("TRX 4.5%")
        tap("TRX 4.5%")
        waitUntilShown("Select wallet")
        tap("Select wallet")
        waitUntilShown("TRX")
        tap("TRX")
        waitUntilShown("30 days")

        rule.onNode(hasSetTextAction()).performTextInput("150")
        waitUntilShown("Not enough funds")
        rule.onNode(hasText("Confirm") and hasClickAction()).assertIsNotEnabled()
    }
}
