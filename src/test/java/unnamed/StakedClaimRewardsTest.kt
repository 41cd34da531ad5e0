// Claiming rewards from the program's start: on a staked coin's info (Personal -> Staked -> the
// staked-coins card -> the coin), "Claim rewards" claims the rewards of all the coin's positions
// (v2/staking/claim-rewards-all with the coin's personal wallet); the server credits the wallet and
// the screen, reloaded, shows none left.
package unnamed

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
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
class StakedClaimRewardsTest : StakedCoinTest() {
    private val login = "nia@mail.test"

    init {
        synchronized(server.state) {
            server.state.wallets.credit(login, WalletBook.PERSONAL, "TRX", BigDecimal("10"))
            server.state.merchants.staking.add(StakingPosition("st-trx", login, "TRX", BigDecimal("40"), BigDecimal("1.5")))
        }
        signInRunningApp(server, login, GraphContainer.TabsGraph)
    }

    @Test fun claimRewardsCreditsTheCoinsWallet() {
        openStakedCoin("40 TRX")
        waitUntilShown("Cumulative rewards 1.5 TRX")
        // once the history shows its row the coin's wallet has loaded; the button is back up in the summary
        scrollToHistoryRow("40 TRX")
        rule.onNode(hasScrollAction()).performScrollToIndex(0)

        rule.onNode(hasText("Claim rewards") and hasClickAction()).performClick()
        rule.waitUntil(30_000) { synchronized(server.state) { server.state.merchants.staking.single { it.login == login }.reward.signum() == 0 } }
        synchronized(server.state) {
            assertEquals(0, BigDecimal("11.5").compareTo(server.state.wallets.wallet(login, WalletBook.PERSONAL, "TRX")!!.balance))
        }
        waitUntilShown("Cumulative rewards 0 TRX")
    }
}
