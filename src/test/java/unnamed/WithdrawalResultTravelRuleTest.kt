// A held withdrawal's result follows its travel-rule check, from the program's start: Personal -> the
// locked withdrawal's details -> its travel-rule button (the check is under review) opens the result
// screen (WithdrawalResultScreen on WithdrawalResultViewModel), which follows the check on the server
// (SubscribeToTravelRuleStatusLambda loads the withdrawal again on each answer); once the review passes
// and the server releases the withdrawal, the screen shows it pending, with its amount and the cancel.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import com.belvirel.navigation.GraphContainer
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Payout
import stubs.server.TravelRuleCheck

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WithdrawalResultTravelRuleTest : RunningAppTest() {
    private val login = "wrt${System.nanoTime()}@mail.test"
    private val payout: Payout

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        // a withdrawal of 900 USDT the travel rule holds; its counterparty is described and under review
        payout = withdrawal(login, "901", "T" + "d".repeat(33), "lock")
        synchronized(server.state) {
            payout.travelRule = TravelRuleCheck(server.state.payouts.id(), payout).also {
                it.status = "pending"
                server.state.payouts.travelRules[it.id] = it
            }
        }
    }

    @Test fun aHeldWithdrawalsResultFollowsItsCheck() {
        openTransaction("-901.000000 USDT")
        waitUntilShown("Locked")
        rule.onAllNodes(hasText("Provide travel rule data") and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Send again")
        waitUntilShown("-901.000000 USDT")
        // the review passes: the server releases the withdrawal, which can be cancelled for a while
        synchronized(server.state) {
            payout.travelRule!!.status = "completed"
            payout.transaction!!.state = "pending"
            payout.cancelUntil = ZonedDateTime.now(ZoneOffset.UTC).plusSeconds(server.state.payouts.cancelWindowSeconds)
        }
        waitUntilShown("Pending")
        waitUntilShown("Cancel in", substring = true)
    }
}
