// The award centre from the program's start: a signed-in user opens the settings page from the
// overview's header; its "Awards center" entry opens the awards graph (AwardsDestination) on the award
// centre (AwardCenterScreen with its AwardsNavigator binding, AwardCenterViewModel from the
// component), which shows the stub server's award tasks, their states and the KYC notice for a user
// whose identity isn't verified yet.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToIndex
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AwardCenterTest : RunningAppTest() {
    init {
        signInRunningApp(server, "ada@mail.test", GraphContainer.TabsGraph)
    }

    // the bottom bar lies over the header in the test window: clicks are sent as actions
    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

    @Test fun theSettingsEntryShowsTheServersTasks() {
        waitUntilShown("ada@mail.test")
        tap("ada@mail.test")
        waitUntilShown("Awards center")
        tap("Awards center")
        waitUntilShown("To take part in the tasks, you must pass KYC verification")
        waitUntilShown("0 USDT")
        // the tasks follow the header in the list
        rule.onNode(hasScrollToIndexAction()).performScrollToIndex(2)
        waitUntilShown("Pass identity verification")
        waitUntilShown("Join our Telegram channel and send your member code")
    }
}
