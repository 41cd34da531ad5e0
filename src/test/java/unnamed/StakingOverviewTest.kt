// Staking from the program's start: a signed-in user on the overview taps Personal, then the
// balance actions' Staked; the overview tab's shared staking graph (ProfileRoute) shows
// MyHoldingsScreen with its StakingNavigator binding and StakingMainViewModel from the component,
// whose holdings and offers come from the stub server (StakingApi v2/staking/info).
package unnamed

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal
import stubs.server.StakingPosition

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StakingOverviewTest : RunningAppTest() {
    init {
        synchronized(server.state) { server.state.merchants.staking.add(StakingPosition("st-1", "pia@mail.test", "ETH", BigDecimal("2"), BigDecimal("0.01"))) }
        signInRunningApp(server, "pia@mail.test", GraphContainer.TabsGraph)
    }

    @Test fun stakedOnThePersonalAccountShowsTheServersOffers() {
        openFromOverview("Personal")
        waitUntilShown("Personal assets")
        rule.onAllNodesWithText("Staked", useUnmergedTree = true)[0].performClick()
        waitUntilShown("TRX 4.5%")
        // what the server holds for the account: 2 ETH staked (6000 USD), one coin
        rule.onAllNodesWithText("\$6 000.00", useUnmergedTree = true).assertCountEquals(1)
        rule.onAllNodesWithText("1 coins", useUnmergedTree = true).assertCountEquals(1)
    }
}
