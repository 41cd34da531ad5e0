// The coin listing request from the program's start: on the personal assets (overview -> Personal ->
// "View all") the top bar's add button opens the add-coin graph (RegisterRoute), whose request form
// (RequestCoinScreen, its AddCoinRequestHandler from HandlerRegistry, RequestCoinViewModel from the
// component) is filled and sent; CoinFormUseCase posts it with a reCAPTCHA token through
// WithdrawalRepositoryImpl -> PayoutApi.submitForm, and the stub server keeps the request.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.belvirel.navigation.GraphContainer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RequestCoinTest : RunningAppTest() {
    init {
        signInRunningApp(server, "coin@mail.test", GraphContainer.TabsGraph)
    }

    @Test fun theAddCoinFormIsSentAndTheServerKeepsTheRequest() {
        openFromOverview("Personal")
        waitUntilShown("Personal assets")
        rule.onAllNodesWithText("View all", useUnmergedTree = true)[0].performClick()
        // the server's personal wallets: 0.05 BTC (3000 USD) is three quarters of the account
        waitUntilShown("75%")
        // the top bar's add button: the clickable after its back arrow
        rule.onAllNodes(hasClickAction())[1].performClick()
        waitUntilShown("Request to add a coin or token")
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("Ethereum")
        fields[1].performTextInput("0x6b175474e89094c44da98b954eedeac495271d0f")
        fields[2].performTextInput("Frogcoin")
        fields[3].performTextInput("A community token")
        rule.onNode(hasText("Send") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

        val request = awaitOnMain { synchronized(server.state) { server.state.payouts.coinRequests.firstOrNull() } }
        assertEquals("coin@mail.test", request.login)
        assertEquals("Frogcoin", request.coin)
        assertEquals("Ethereum", request.blockchain)
        assertEquals("0x6b175474e89094c44da98b954eedeac495271d0f", request.hash)
    }
}
