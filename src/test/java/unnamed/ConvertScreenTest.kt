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
import java.math.BigDecimal
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ConvertScreenTest : ConvertTest("cora@mail.test") {
    @Test fun aTypedAmountIsQuotedAndConvertedOnTheServer() {
        waitUntilShown("1000.000000 USDT", substring = true)
        pickBtc()
        quote600()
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

/**
 * The convert tests' start: [login] signed in, the app opening on the convert graph; the helpers read
 * the server's BTC, pick BTC as To, have 600 USDT quoted, and place a waiting limit order.
 */
abstract class ConvertTest(protected val login: String) : RunningAppTest() {
    init {
        signInRunningApp(server, login, RootGraphs.ConvertGraph)
    }

    protected fun btc(): BigDecimal = synchronized(server.state) { server.state.wallets.wallet(login, WalletBook.PERSONAL, "BTC")!!.balance }

    /** BTC as To from the wallet picker (the form's Select), until the rate shows. */
    protected fun pickBtc() {
        rule.onNode(hasText("Select") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Select wallet")
        waitUntilShown("BTC")
        rule.onAllNodes(hasText("BTC") and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("1 USDT = ", substring = true)
        rule.waitForIdle()
    }

    /** 600 USDT typed as From (the topmost field), until the server's quote shows: 0.01 BTC less the 0.1% commission. */
    protected fun quote600() {
        val from = rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().minBy { it.positionInRoot.y }
        rule.onNode(SemanticsMatcher("From") { it.id == from.id }).performTextInput("600")
        waitUntilShown("0.00999")
    }

    /** The app's convert repository, as the component builds it. */
    protected fun repository() =
        AppComponent2.createRemoteDataRepository((RuntimeEnvironment.getApplication() as InjectedApplication).generatedComponent() as AppComponent2)

    /** Through the app's use case: 0.01 BTC offered above the rate (60000), so the order waits with the BTC held. */
    protected fun placeWaitingLimitOrder() = runBlocking {
        AddressWhitelistUseCase(repository()).execute(LimitConvertUseCaseData("0.01", "BTC", "70000", "USDT"), this).toList()
    }
}
