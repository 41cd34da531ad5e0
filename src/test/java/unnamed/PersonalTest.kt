// The personal account from the program's start: a signed-in user on the overview taps Personal;
// the overview tab's shared personal graph (ProfileRoute) shows PersonalRoute with its
// PersonalNavigator binding (HandlerRegistry) and PersonalViewModel from the component, whose
// wallets come from the stub server (WalletApi v2/user/wallets). The actions' "more" button offers
// Convert, which opens the convert graph on the personal USDT wallet.
package unnamed

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.belvirel.navigation.GraphContainer
import java.math.BigDecimal
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StakingPosition

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PersonalTest : RunningAppTest() {
    init {
        synchronized(server.state) { server.state.merchants.staking.add(StakingPosition("st-pia", "pia@mail.test", "TRX", BigDecimal("40"), BigDecimal.ZERO)) }
        signInRunningApp(server, "pia@mail.test", GraphContainer.TabsGraph)
    }

    @Test fun thePersonalAccountShowsTheServersWalletsAndOpensConvert() {
        openFromOverview("Personal")
        // the server's personal wallets: 0.05 BTC (3000 USD) beside 1000 USDT
        waitUntilShown("Personal assets")
        waitUntilShown("0.05000000")
        rule.onAllNodesWithText("\$3 000.00", useUnmergedTree = true).assertCountEquals(1)
        // the staked balance from the server: 40 TRX worth 4 USD
        waitUntilShown("4.00 USD")
        rule.onAllNodesWithText("More", useUnmergedTree = true)[0].performClick()
        rule.onAllNodesWithText("Convert", useUnmergedTree = true)[0].performClick()
        waitUntilShown("1000.000000 USDT", substring = true)
    }
}
