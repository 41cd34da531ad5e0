// The staked coins from the program's start: a signed-in user with 40 TRX staked on the server opens
// Personal -> Staked and taps the staked-coins card; the shared staking graph shows StakedListScreen
// with its StakedListView binding (StakedListRouter) and the coins the server holds (v2/staking/info).
package unnamed

import androidx.compose.ui.test.hasText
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
class StakedListTest : RunningAppTest() {
    init {
        synchronized(server.state) { server.state.merchants.staking.add(StakingPosition("st-trx", "kia@mail.test", "TRX", BigDecimal("40"), BigDecimal.ZERO)) }
        signInRunningApp(server, "kia@mail.test", GraphContainer.TabsGraph)
    }

    private fun shown(text: String) = rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test fun theStakedCoinsCardListsTheServersPositions() {
        waitUntilShown("Total funds")
        rule.onAllNodesWithText("Personal", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Personal assets")
        rule.onAllNodesWithText("Staked", useUnmergedTree = true)[0].performClick()
        waitUntilShown("1 coins")
        rule.onAllNodesWithText("1 coins", useUnmergedTree = true)[0].performClick()
        // the overview has gone; the list shows the position
        rule.waitUntil(30_000) { !shown("My holdings") && shown("40 TRX") }
    }
}
