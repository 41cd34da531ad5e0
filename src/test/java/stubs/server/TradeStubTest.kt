// Tests of spot trading through the app's Retrofit interfaces against the stub server: a limit buy
// that crosses the book fills against the best asks and rests with its remainder, which shows in
// the order book, the pending orders and, once cancelled, the history with the held funds back; a
// market sell moves the trade wallet; the book groups by the market's scales; the tariff is served.
package stubs.server

import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.CreateLimitOrderRequest
import unnamed.CreateMarketOrderRequest
import unnamed.ExchangeApi
import unnamed.ExchangeOrderApi
import unnamed.ExchangeOrderApi2
import unnamed.ExchangeSocketApi
import unnamed.FallbackService
import unnamed.MarketApi
import unnamed.TradeService

class TradeStubTest {
    private val server = StubServer().start()

    @After
    fun stop() = server.stop()

    private val retrofit = ConvertStubTest.signedInRetrofit(server, "trader@mail.test")

    init {
        // moved to the trade wallets before
        server.state.wallets.credit("trader@mail.test", "trade", "BTC", BigDecimal("0.05"))
        server.state.wallets.credit("trader@mail.test", "trade", "USDT", BigDecimal("1000"))
    }
    private val trade = retrofit.create(TradeService::class.java)
    private val orders = retrofit.create(ExchangeOrderApi2::class.java)
    private val order = retrofit.create(ExchangeOrderApi::class.java)
    private val balances = retrofit.create(FallbackService::class.java)
    private val market = retrofit.create(MarketApi::class.java)

    private suspend fun balance(coin: String) = balances.fetchAll().body()!!.result!!.single { it.currency == coin }.balance

    @Test
    fun limitBuyFillsRestsAndCancels() = runBlocking {
        // the best ask is 0.465116 BTC at 43043: a buy of 0.01 BTC up to 43050 fills there, the 0.07 USDT over stay free
        val id = trade.createLimitOrder(CreateLimitOrderRequest("buy", "BTC_USDT", "43050", "0.01")).body()!!.orderId
        var pending = orders.getPendingOrders(null, 20, "BTC_USDT").body()!!.items!!
        assertEquals(emptyList<String>(), pending.map { it.id })
        assertEquals("43043", orders.getOrderHistory(null, 20, null).body()!!.items!!.single { it.id == id }.rate)
        // 0.01 BTC less the 0.1% fee; paid 430.43 USDT
        assertEquals("0.05999", balance("BTC"))
        assertEquals("569.57", balance("USDT"))

        val rest = trade.createLimitOrder(CreateLimitOrderRequest("buy", "BTC_USDT", "42000", "0.005")).body()!!.orderId
        assertEquals("359.57", balance("USDT"))
        val book = market.getSymbolDetails(0, "BTC_USDT").body()!!.asksBitsDataDto!!
        assertTrue(book.bids!!.any { it == listOf(42000.0, 0.005) })
        pending = orders.getPendingOrders(null, 20, null).body()!!.items!!
        assertEquals(listOf(rest), pending.map { it.id })

        val fills = retrofit.create(ExchangeApi::class.java).fetchOrderDetails().body()!!.data!!
        assertEquals(listOf("43043" to "buy"), fills.map { it.price to it.direction })
        assertTrue(order.getExchangeOrder(rest).body()!!.success)
        assertEquals("569.57", balance("USDT"))
        assertEquals("cancelled", orders.getOrderHistory(null, 20, null).body()!!.items!!.single { it.id == rest }.state)
    }

    @Test
    fun marketSellMovesTheTradeWallet() = runBlocking {
        assertEquals(422, trade.createMarketOrder(CreateMarketOrderRequest("sell", "BTC_USDT", quantity = "1")).code())
        trade.createMarketOrder(CreateMarketOrderRequest("sell", "BTC_USDT", quantity = "0.05")).body()!!
        // the best bid is 42957 for 0.465116 BTC: 2147.85 USDT less 0.1%
        assertEquals("0", balance("BTC"))
        assertEquals("3145.70215", balance("USDT"))
    }

    @Test
    fun bookGroupsByScaleAndTariffIsServed() = runBlocking {
        val scales = market.getSymbolScales("BTC_USDT").body()!!.data!!
        assertEquals(listOf("0.01", "0.1", "1", "10"), scales.map { it.scale })
        // asks 43043..43215 in 43-wide steps, rounded up to tens
        val asks = market.getSymbolDetails(3, "BTC_USDT").body()!!.asksBitsDataDto!!.asks!!
        assertEquals(listOf(43050.0, 43090.0, 43130.0, 43180.0, 43220.0), asks.map { it[0] })
        val tariff = retrofit.create(ExchangeSocketApi::class.java).fetchTariff().body()!!.data!!
        assertEquals("0.1", tariff.first().takerPercent)
    }
}
