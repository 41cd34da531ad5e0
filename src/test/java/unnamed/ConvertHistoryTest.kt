// The convert history's view model as the component builds it (ServiceModule entry 29) against the
// stub server: a limit order waiting at its rate is on the open-orders tab, a market convert that
// moved the balances is on the history tab; "cancel all" (confirmed in its dialog) gives the held
// funds back.
package unnamed

import java.math.BigDecimal
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConvertHistoryTest {
    private val server = StubServer().start()
    private val login = "history@mail.test"
    // as the component builds it (AppComponent2.createRemoteDataRepository)
    private val repository = RemoteDataRepository(
        ValueWithStatus(signedInRetrofit(server, login).create(ConvertApi::class.java), JsonDefaults.json),
        ResponseHandler(),
    )

    @After
    fun stop() = server.stop()

    private fun balance(currency: String) = synchronized(server.state) {
        server.state.wallets.wallet(login, WalletBook.PERSONAL, currency)!!.balance
    }

    @Test
    fun openOrdersAndTheHistoryListTheirConvertsAndCancelAllFreesTheFunds() {
        runBlocking {
            // above the rate (60000), so the order waits with its 0.01 BTC held
            AddressWhitelistUseCase(repository).execute(LimitConvertUseCaseData("0.01", "BTC", "70000", "USDT"), this).toList()
            PageFetcher2(repository).execute(ConvertMarketUseCaseData("BTC", "0.02", "USDT"), this).toList()
        }
        assertEquals(0, BigDecimal("0.02").compareTo(balance("BTC")))
        val (limit, market) = synchronized(server.state) { server.state.exchange.convertOrders.map { it.id } }

        val viewModel = ConvertHistoryViewModel(ConvertHistoryNetworkPagingSource(repository), ConvertOrderCoordinator(repository))
        viewModel.onIntent(HistoryEvent.ScreenComposed)
        val open = awaitOnMain { viewModel.states.getValue(HistoryType.OPEN_ORDERS).value.items.singleOrNull() }
        assertEquals(listOf(limit, "BTC", "0.01", ConvertStatus.ACTIVE), listOf(open.uuid, open.convertCurrencyFrom, open.convertAmountFrom, open.status))

        viewModel.onIntent(HistoryEvent.HistoryTypeClicked(HistoryType.ORDER_HISTORY))
        val done = awaitOnMain { viewModel.states.getValue(HistoryType.ORDER_HISTORY).value.items.singleOrNull() }
        assertEquals(listOf(market, "USDT", ConvertStatus.COMPLETED), listOf(done.uuid, done.convertCurrencyTo, done.status))

        viewModel.onIntent(HistoryEvent.CancelAllClicked)
        assertEquals(true, viewModel.state.value.showCancelAllDialog)
        viewModel.onIntent(HistoryEvent.CancelAllApproved)
        assertEquals(false, viewModel.state.value.showCancelAllDialog)
        awaitOnMain { balance("BTC").takeIf { it.compareTo(BigDecimal("0.03")) == 0 } }
    }
}
