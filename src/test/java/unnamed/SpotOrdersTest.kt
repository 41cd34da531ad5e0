// Spot orders and the fee tariff through the app's repositories (Retrofit as the component builds
// it, with the app's AuthInterceptor and token store) against the stub server: an order resting in
// the book is among the open orders, TradeOrderCancelUseCase cancels it and what it held is free
// again; the tariff comes through ExchangeRepository.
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
class SpotOrdersTest {
    private val server = StubServer().start()
    private val login = "spot@mail.test"
    private val retrofit = signedInRetrofit(server, login)

    @After
    fun stop() = server.stop()

    private fun usdt() = synchronized(server.state) { server.state.wallets.wallet(login, WalletBook.TRADE, "USDT")!!.balance }

    @Test
    fun restingOrderIsOpenUntilCancelled() = runBlocking {
        val orders = ExchangeOrderRepository(
            ValueWithStatus(retrofit.create(ExchangeOrderApi::class.java), JsonDefaults.json),
            ValueWithStatus(retrofit.create(ExchangeOrderApi2::class.java), JsonDefaults.json),
            ResponseHandler(),
        )
        val id = retrofit.create(TradeService::class.java)
            .createLimitOrder(CreateLimitOrderRequest("buy", "BTC_USDT", "40000", "0.01")).body()!!.orderId
        // the trade wallet opens with 1000 USDT; the order takes 400
        assertEquals(0, BigDecimal("600").compareTo(usdt()))
        val pending = orders.getPendingOrders(null, 20, "BTC_USDT") as Result2.Success
        assertEquals(listOf(id to "40000"), pending.data.items!!.map { it.id to it.price })

        val states = TradeOrderCancelUseCase(orders).execute(id, this).toList()
        assertEquals(true, (states.last() as Resource.ResourceState.ResourceSuccess).data)
        assertEquals(0, BigDecimal("1000").compareTo(usdt()))
        assertEquals(emptyList<TradeOrderDto>(), (orders.getPendingOrders(null, 20, null) as Result2.Success).data.items)
        // a second cancel finds the order closed
        assertEquals(false, (TradeOrderCancelUseCase(orders).execute(id, this).toList().last() as Resource.ResourceState.ResourceSuccess).data)
    }

    @Test
    fun tariffComesThroughTheExchangeRepository() = runBlocking {
        val exchange = ExchangeRepository(
            ValueWithStatus(retrofit.create(ExchangeSocketApi::class.java), JsonDefaults.json),
            ValueWithStatus(retrofit.create(ExchangeApi::class.java), JsonDefaults.json),
            ResponseHandler(),
        )
        val tariff = (exchange.fetchPrimary() as Result2.Success<*>).data as TariffResponse
        assertEquals(listOf("0.1", "0.09", "0.07"), tariff.data!!.map { it.takerPercent })
    }
}
