// An award task's details from the award centre (its root graph: nothing in this version's screens
// opens it): a verified user taps the Telegram task, which opens Screen.AwardsTaskDetails in the
// awards graph (TaskDetailRoute with its AwardsTaskDetailsCallback binding, TaskDetailViewModel from
// the component). An answer goes to the stub server's moderation (v2/awards/moderation) and the
// screen goes back to the centre; the task's "Go" button opens its link, an ordinary web page, in the
// in-app browser.
package unnamed

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.belvirel.navigation.RootGraphs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AwardTaskDetailsTest : RunningAppTest() {
    private val login = "tess@mail.test"

    init {
        signInRunningApp(server, login, RootGraphs.AwardsGraph)
        synchronized(server.state) { server.state.accounts.getValue(login).kycStatus = "approved" }
    }

    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

    private fun openTheTelegramTask() {
        // the tasks follow the header in the list, once the server's answer is in
        waitUntilShown("5 USDT")
        rule.onNode(hasScrollToIndexAction()).performScrollToIndex(2)
        walk("Join our Telegram channel and send your member code")
        waitUntilShown("Task details")
    }

    @Test fun anAnswerGoesToModerationAndTheScreenGoesBack() {
        openTheTelegramTask()
        rule.onNode(hasSetTextAction()).performTextInput("member-42")
        tap("Send answer")
        rule.waitUntil(30_000) { synchronized(server.state) { server.state.awardStates[login to "telegram"] == "moderation" } }
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Task details")).fetchSemanticsNodes().isEmpty() }
        waitUntilShown("Awards center")
    }

    @Test fun theGoButtonOpensTheTasksLinkInTheBrowser() {
        openTheTelegramTask()
        tap("Go")
        rule.waitUntil(30_000) {
            rule.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isNotEmpty()
        }
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Task details")).fetchSemanticsNodes().isEmpty() }
    }
}
