// The app's trade socket client against the stub server's trade websocket: once subscribed to a
// market it receives that market's book, and an order placed through TradeService reaches it as a
// trade event.
package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.server.ConvertStubTest
import stubs.server.StubServer

class TradeSocketTest {
    private val server = StubServer().start().also { it.exportSystemProperties() }
    private val client = TradeWebSocketClient()

    @After
    fun stop() {
        client.close()
        server.stop()
        server.clearSystemProperties()
    }

    private suspend fun frame(event: String) = client.eventFlow
        .first { it is TransactionResult.Response && it.text.contains("\"e\":\"$event\"") } as TransactionResult.Response

    @Test
    fun subscribedClientGetsTheBookAndTheTradesOfOrders() = runBlocking {
        val depth = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(5_000) { frame("depth") } }
        assertTrue(client.subscribe(TradePairParams(symbol = "BTC_USDT"), null))
        assertTrue(depth.await().text.contains("[0.5,60060.0]"))

        val trade = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(5_000) { frame("trade") } }
        ConvertStubTest.signedInRetrofit(server, "socket@mail.test").create(TradeService::class.java)
            .createLimitOrder(CreateLimitOrderRequest("buy", "BTC_USDT", "60060", "0.01"))
        assertTrue(trade.await().text.contains("\"p\":60060.0,\"q\":0.01"))
    }
}
