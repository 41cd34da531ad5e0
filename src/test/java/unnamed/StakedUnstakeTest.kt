// Unstaking from the program's start: on a staked coin's info (Personal -> Staked -> the staked-coins
// card -> the coin), "Unstake all" asked and confirmed sends the coin wallet's unfreeze request
// (v2/staking/unfreeze/create-request); in the code dialog a wrong code gets the server's refusal, the
// e-mailed code (v2/staking/unfreeze/check-code) ends the position and the server returns its coins to the wallet.
package unnamed

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import com.belvirel.navigation.GraphContainer
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StakingPosition
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StakedUnstakeTest : StakedCoinTest() {
    private val login = "mia@mail.test"

    init {
        synchronized(server.state) {
            server.state.wallets.credit(login, WalletBook.PERSONAL, "TRX", BigDecimal("10"))
            server.state.merchants.staking.add(StakingPosition("st-trx", login, "TRX", BigDecimal("40"), BigDecimal.ZERO))
        }
        signInRunningApp(server, login, GraphContainer.TabsGraph)
    }

    @Test fun unstakeAllWithTheCodeReturnsTheCoinsToTheWallet() {
        openStakedCoin("40 TRX")
        waitUntilShown("Holdings")
        rule.waitUntil(30_000) { count("40 TRX") == 1 }
        // once the history shows its row the coin's wallet has loaded; the button is back up in the summary
        scrollToHistoryRow("40 TRX")
        rule.onNode(hasScrollAction()).performScrollToIndex(0)

        rule.onNode(hasText("Unstake all") and hasClickAction()).performClick()
        waitUntilShown("Are you sure you want to unstake all coins?")
        rule.onNode(hasText("Yes") and hasClickAction()).performClick()
        refuseWrongCode(login, "Enter the code from the email")
        waitUntilShown("Enter the code from the email", substring = true)
        rule.onNode(hasSetTextAction() and hasText("Enter the code from the email")).performTextInput(server.lastCodeFor(login)!!)
        rule.onAllNodes(hasText("Confirm") and hasClickAction()).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()

        rule.waitUntil(30_000) { synchronized(server.state) { server.state.merchants.staking.none { it.login == login } } }
        synchronized(server.state) {
            assertEquals(0, BigDecimal("50").compareTo(server.state.wallets.wallet(login, WalletBook.PERSONAL, "TRX")!!.balance))
        }
        // the screen reloads: nothing staked of the coin
        waitUntilShown("0 TRX")
    }
}
