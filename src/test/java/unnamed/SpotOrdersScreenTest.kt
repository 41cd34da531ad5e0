// The spot orders screen's view model as the component builds it (ServiceModule entry 73) against
// the stub server: an order placed through the app's RemoteCallExecutor is among the open orders;
// cancelling it from the screen takes it off and the funds it held are free again.
package unnamed

import java.math.BigDecimal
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
class SpotOrdersScreenTest {
    private val server = StubServer().start().also { it.exportSystemProperties() }
    private val login = "orders@mail.test"
    private val retrofit = signedInRetrofit(server, login)
    private val socket = TradeWebSocketClient()

    @After
    fun stop() {
        socket.close()
        server.stop()
        server.clearSystemProperties()
    }

    private fun usdt() = synchronized(server.state) { server.state.wallets.wallet(login, WalletBook.TRADE, "USDT")!!.balance }

    @Test
    fun aPlacedOrderIsOpenUntilCancelledFromTheScreen() {
        // as the component builds them (AppComponent2 ids 54, 78, 94)
        val orders = ExchangeOrderRepository(
            ValueWithStatus(retrofit.create(ExchangeOrderApi::class.java), JsonDefaults.json),
            ValueWithStatus(retrofit.create(ExchangeOrderApi2::class.java), JsonDefaults.json),
            ResponseHandler(),
        )
        val trade = RemoteCallExecutor(
            ValueWithStatus(retrofit.create(TradeService::class.java), JsonDefaults.json),
            ValueWithStatus(retrofit.create(FallbackService::class.java), JsonDefaults.json),
            ResponseHandler(),
        )
        val id = (runBlocking { trade.fetchWallet(CreateLimitOrderRequest("buy", "BTC_USDT", "40000", "0.01")) } as Result2.Success).data

        val viewModel = OrdersPaginatedViewModel(TradeHistoryUseCase(orders), OpenOrdersUseCase(orders), TradeOrderCancelUseCase(orders), OrderUpdatesUseCase(socket))
        val open = awaitOnMain { viewModel.openOrdersItems.value.items.singleOrNull() }
        assertEquals(listOf(id, "BTC_USDT", "0.01", OrderStatus.ACTIVE), listOf(open.id, open.symbol, open.amount, open.state))
        assertEquals(0, BigDecimal("600").compareTo(usdt()))

        viewModel.handleIntent(TradeHistoryEvent.OrderClicked(open))
        assertEquals(open, viewModel.uiStateFlow.value.selectedOrder)
        viewModel.handleIntent(TradeHistoryEvent.CancelOrderButtonClicked(open))
        awaitOnMain { viewModel.openOrdersItems.value.items.isEmpty().takeIf { it } }
        assertEquals(null, viewModel.uiStateFlow.value.selectedOrder)
        assertEquals(0, BigDecimal("1000").compareTo(usdt()))
    }
}
