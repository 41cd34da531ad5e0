// The award centre on its root graph (nothing in this version's screens opens it): the awards graph
// (AwardsDestination) shows the award centre (AwardCenterScreen with its AwardsNavigator binding,
// AwardCenterViewModel from the component), which shows the stub server's award tasks, their states
// and the KYC notice for a user whose identity isn't verified yet.
package unnamed

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToIndex
import com.belvirel.navigation.RootGraphs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AwardCenterTest : RunningAppTest() {
    init {
        signInRunningApp(server, "ada@mail.test", RootGraphs.AwardsGraph)
    }

    @Test fun theAwardCentreShowsTheServersTasks() {
        waitUntilShown("To take part in the tasks, you must pass KYC verification")
        waitUntilShown("0 USDT")
        // the tasks follow the header in the list
        rule.onNode(hasScrollToIndexAction()).performScrollToIndex(2)
        waitUntilShown("Pass identity verification")
        waitUntilShown("Verify your identity to receive the award")
        waitUntilShown("Join our Telegram channel and send your member code")
    }
}
