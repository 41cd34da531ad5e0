// An instant convert from the program's start: on the convert screen's Market tab (ConvertScreen on
// ConvertScreenViewModel, ServiceModule entry 32) the To coin is picked in the wallet picker (BTC); 600
// USDT is quoted on the stub server (v2/user/convert/calc: 0.01 BTC less the 0.1% commission) and
// Convert (v1/user/convert/market) moves the server's personal wallets, and the view model's success
// message shows over the screen (SheetViewModel shows the presenter's messages on MainScreen's host).
// Taps go through the nodes' click actions, not performClick/performScrollTo: the test window is 470 px
// high, so the limit tab's To field lies below it, and performScrollTo on a node below a scrolling
// column never returns under this host (the scroll it asks for is launched on the compose test
// dispatcher, which its loop never advances; each turn launches another, until memory runs out): that
// was the convert picker's "hang".
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.belvirel.navigation.RootGraphs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ConvertScreenTest : RunningAppTest() {
    private val login = "cora@mail.test"

    init {
        signInRunningApp(server, login, RootGraphs.ConvertGraph)
    }

    @Test fun aTypedAmountIsQuotedAndConvertedOnTheServer() {
        waitUntilShown("1000.000000 USDT", substring = true)
        rule.onNode(hasText("Select") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Select wallet")
        waitUntilShown("BTC")
        rule.onAllNodes(hasText("BTC") and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("1 USDT = ", substring = true)
        rule.waitForIdle()

        val from = rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().minBy { it.positionInRoot.y }
        rule.onNode(SemanticsMatcher("From") { it.id == from.id }).performTextInput("600")
        waitUntilShown("0.00999")
        rule.onNode(hasText("Convert") and hasClickAction() and isEnabled()).performSemanticsAction(SemanticsActions.OnClick)

        val balances = awaitOnMain {
            synchronized(server.state) {
                listOf("USDT", "BTC").map { server.state.wallets.wallet(login, WalletBook.PERSONAL, it)!!.balance.stripTrailingZeros().toPlainString() }
            }.takeIf { it[0] != "1000" }
        }
        assertEquals(listOf("400", "0.05999"), balances)
        waitUntilShown("Convert completed")
    }
}
