// The staking offers from the program's start: on Personal -> Staked the offers' "View all" opens
// StakingOffers on the shared staking graph (OffersScreen with its RowParams binding and
// StakingOffersViewModel from the component); it lists the server's offers (coin, period, yearly
// rate) and a tapped offer opens the staking form.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StakingOffersTest : RunningAppTest() {
    init {
        signInRunningApp(server, "oli@mail.test", GraphContainer.TabsGraph)
    }

    // the window is short: rows below it are tapped through their click action
    private fun tap(text: String) = rule.onAllNodes(hasText(text) and hasClickAction())[0]
        .performSemanticsAction(SemanticsActions.OnClick)

    @Test fun viewAllListsTheServersOffersAndOneOpensTheForm() {
        openFromOverview("Personal")
        waitUntilShown("Personal assets")
        rule.onAllNodesWithText("Staked", useUnmergedTree = true)[0].performClick()
        waitUntilShown("TRX 4.5%")
        tap("View all")

        // StakingRoutes.offers: TRX 4.5 % for 30 days, ETH 3.2 % for 90 days, USDT 6 % for 14 days
        waitUntilShown("Period: 90 days")
        waitUntilShown("3.2%")
        waitUntilShown("Period: 14 days")
        tap("ETH")
        waitUntilShown("Select wallet")
    }
}
