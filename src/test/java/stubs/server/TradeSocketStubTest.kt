// Test of the stub server's trade websocket: a subscription gets the market's book at once, and an
// order placed through the app's TradeService shows up as a trade event and in the next book.
package stubs.server

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.CreateLimitOrderRequest
import unnamed.TradeService

class TradeSocketStubTest {
    private val server = StubServer().start()
    private val frames = LinkedBlockingQueue<JsonObject>()
    private val socket = OkHttpClient().newWebSocket(Request.Builder().url(server.tradeSocketUrl).build(), object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            frames.add(Json.parseToJsonElement(text).jsonObject)
        }
    })

    @After
    fun stop() {
        socket.close(1000, null)
        server.stop()
    }

    private fun next(event: String): JsonObject {
        while (true) {
            val frame = frames.poll(5, TimeUnit.SECONDS) ?: throw AssertionError("no $event event")
            if (frame["e"]!!.jsonPrimitive.content == event) return frame
        }
    }

    @Test
    fun subscriptionSeesTheBookAndTheTradesOfOrders() = runBlocking {
        socket.send("""{"command":"subscribe","params":{"symbol":"BTC_USDT","scale":0,"interval":"1D"}}""")
        val asks = next("depth")["d"]!!.jsonObject["asks"]!!.jsonArray
        // [amount, price], best first
        assertEquals(listOf(0.5, 60060.0), asks.first().jsonArray.map { it.jsonPrimitive.double })

        val trade = ConvertStubTest.signedInRetrofit(server, "ws@mail.test").create(TradeService::class.java)
        trade.createLimitOrder(CreateLimitOrderRequest("buy", "BTC_USDT", "60060", "0.01"))
        val made = next("trade")["d"]!!.jsonArray.single().jsonObject
        assertEquals(60060.0, made["p"]!!.jsonPrimitive.double, 0.0)
        assertEquals(0.01, made["q"]!!.jsonPrimitive.double, 1e-9)
        val after = next("depth")["d"]!!.jsonObject["asks"]!!.jsonArray
        assertEquals(0.49, after.first().jsonArray[0].jsonPrimitive.double, 1e-9)
        assertEquals("60060", next("lastprice")["d"]!!.jsonObject["p"]!!.jsonPrimitive.content)
    }
}
