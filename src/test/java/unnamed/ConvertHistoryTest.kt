// The convert history from the program's start: the convert screen's history icon opens it
// (ConvertHistoryRoute on the convert graph, ConvertHistoryViewModel from the component); the
// server's limit order waiting at its rate is on the open-orders tab, a market convert on the
// history tab; "cancel all", confirmed in its dialog, gives the held funds back.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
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
class ConvertHistoryTest : RunningAppTest() {
    private val login = "history@mail.test"

    init {
        signInRunningApp(server, login, RootGraphs.ConvertGraph)
    }

    private fun btc(): BigDecimal = synchronized(server.state) {
        server.state.wallets.wallet(login, WalletBook.PERSONAL, "BTC")!!.balance
    }

    @Test fun openOrdersAndTheHistoryListTheServersConvertsAndCancelAllFreesTheFunds() {
        waitUntilShown("1000.000000 USDT", substring = true)
        val component = (RuntimeEnvironment.getApplication() as InjectedApplication).generatedComponent() as AppComponent2
        val repository = AppComponent2.createRemoteDataRepository(component)
        runBlocking {
            // above the rate (60000), so the order waits with its 0.01 BTC held
            AddressWhitelistUseCase(repository).execute(LimitConvertUseCaseData("0.01", "BTC", "70000", "USDT"), this).toList()
            PageFetcher2(repository).execute(ConvertMarketUseCaseData("BTC", "0.02", "USDT"), this).toList()
        }
        assertEquals(0, BigDecimal("0.02").compareTo(btc()))

        tapTopRight()
        waitUntilShown("Active", substring = true)
        rule.onNode(hasText("Order history")).performClick()
        waitUntilShown("Completed", substring = true)
        rule.onNode(hasText("Open orders")).performClick()
        waitUntilShown("Active", substring = true)

        tapTopRight(hasClickAction())
        waitUntilShown("Cancel all orders", substring = true)
        rule.onNode(hasText("Confirm") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        awaitOnMain { btc().takeIf { it.compareTo(BigDecimal("0.03")) == 0 } }
    }
}
