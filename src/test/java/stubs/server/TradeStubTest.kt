// Tests of spot trading through the app's Retrofit interfaces against the stub server: a limit buy
// that crosses the book fills against the best asks and rests with its remainder, which shows in
// the order book, the pending orders and, once cancelled, the history with the held funds back; a
// market sell moves the trade wallet; the book groups by the market's scales; the tariff is served.
package stubs.server

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.CreateLimitOrderRequest
import unnamed.CreateMarketOrderRequest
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
    private val trade = retrofit.create(TradeService::class.java)
    private val orders = retrofit.create(ExchangeOrderApi2::class.java)
    private val order = retrofit.create(ExchangeOrderApi::class.java)
    private val balances = retrofit.create(FallbackService::class.java)
    private val market = retrofit.create(MarketApi::class.java)

    private suspend fun balance(coin: String) = balances.fetchAll().body()!!.result!!.single { it.currency == coin }.balance

    @Test
    fun limitBuyFillsRestsAndCancels() = runBlocking {
        // the best ask is 0.5 BTC at 60060: a buy of 0.01 BTC up to 60070 fills there, the 0.1 USDT over comes back
        val id = trade.createLimitOrder(CreateLimitOrderRequest("buy", "BTC_USDT", "60070", "0.01")).body()!!.orderId
        var pending = orders.getPendingOrders(null, 20, "BTC_USDT").body()!!.items!!
        assertEquals(emptyList<String>(), pending.map { it.id })
        assertEquals("60060", orders.getOrderHistory(null, 20, null).body()!!.items!!.single { it.id == id }.rate)
        // 0.01 BTC less the 0.1% fee; paid 600.6 USDT
        assertEquals("0.05999", balance("BTC"))
        assertEquals("399.4", balance("USDT"))

        val rest = trade.createLimitOrder(CreateLimitOrderRequest("buy", "BTC_USDT", "59000", "0.005")).body()!!.orderId
        assertEquals("104.4", balance("USDT"))
        val book = market.getSymbolDetails(0, "BTC_USDT").body()!!.asksBitsDataDto!!
        assertTrue(book.bids!!.any { it == listOf(59000.0, 0.005) })
        pending = orders.getPendingOrders(null, 20, null).body()!!.items!!
        assertEquals(listOf(rest), pending.map { it.id })

        assertTrue(order.getExchangeOrder(rest).body()!!.success)
        assertEquals("399.4", balance("USDT"))
        assertEquals("cancelled", orders.getOrderHistory(null, 20, null).body()!!.items!!.single { it.id == rest }.state)
    }

    @Test
    fun marketSellMovesTheTradeWallet() = runBlocking {
        assertEquals(422, trade.createMarketOrder(CreateMarketOrderRequest("sell", "BTC_USDT", quantity = "1")).code())
        trade.createMarketOrder(CreateMarketOrderRequest("sell", "BTC_USDT", quantity = "0.05")).body()!!
        // the best bid is 59940 for 0.5 BTC: 2997 USDT less 0.1%
        assertEquals("0", balance("BTC"))
        assertEquals("3994.003", balance("USDT"))
    }

    @Test
    fun bookGroupsByScaleAndTariffIsServed() = runBlocking {
        val scales = market.getSymbolScales("BTC_USDT").body()!!.data!!
        assertEquals(listOf("0.01", "0.1", "1", "10"), scales.map { it.scale })
        // asks 60060..60300 in 60-wide steps: by 10 they stay apart, each level once
        val asks = market.getSymbolDetails(3, "BTC_USDT").body()!!.asksBitsDataDto!!.asks!!
        assertEquals(listOf(60060.0, 60120.0, 60180.0, 60240.0, 60300.0), asks.map { it[0] })
        val tariff = retrofit.create(ExchangeSocketApi::class.java).fetchTariff().body()!!.data!!
        assertEquals("0.1", tariff.first().takerPercent)
    }
}
