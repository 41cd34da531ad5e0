// The order book screen's view model as the component builds it (ServiceModule entry 39) against the
// stub server: choosing a scale moves the app's trade socket onto the pair, the book arrives in the
// socket's depth frames, and an order placed on the server shows up in it.
package unnamed

import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DepthOfMarketTest {
    private val server = StubServer().start().also { it.exportSystemProperties() }
    private val socket = TradeWebSocketClient()

    @After
    fun stop() {
        socket.close()
        server.stop()
        server.clearSystemProperties()
    }

    @Test
    fun theBookComesFromTheSocketAndFollowsNewOrders() {
        // as the component builds them (AppComponent2 ids 54, 66, 94; ServiceModule case 39)
        val exchange = Retrofit.Builder().baseUrl(server.exchangeUrl)
            .addConverterFactory(JsonDefaults.json.asConverterFactory("application/json".toMediaType()))
            .callFactory(OkHttpClient()).build()
        val market = NetworkDataSourceImpl(ValueWithStatus(exchange.create(MarketApi::class.java), JsonDefaults.json), ResponseHandler())
        val trade = signedInRetrofit(server, "book@mail.test")
        val orders = RemoteCallExecutor(
            ValueWithStatus(trade.create(TradeService::class.java), JsonDefaults.json),
            ValueWithStatus(trade.create(FallbackService::class.java), JsonDefaults.json),
            ResponseHandler(),
        )
        val viewModel = DepthOfMarketViewModel(
            ExternalAuthLauncher(socket), DepthSpotUseCase(socket), OrderBookFlowFactory(socket), OrderRequestHandler(socket),
            SettingsStore(market), PriceLevelUseCase(market), SuspendResultHandler(orders),
        )

        viewModel.onEvent(DisplayEvent.ScaleSelected(0))
        awaitOnMain { viewModel.state.value.orderBook.asks.firstOrNull() }
        assertEquals("BTC_USDT", viewModel.state.value.currentPair)
        assertEquals(0, viewModel.state.value.scale)
        assertEquals(DepthAsksBidsModel(60060.0, 0.5), viewModel.state.value.orderBook.asks.first())

        // a new account's trade wallet holds 1000 USDT
        runBlocking { trade.create(TradeService::class.java).createLimitOrder(CreateLimitOrderRequest("buy", "BTC_USDT", "59000", "0.01")) }
        assertEquals(0.01, awaitOnMain { viewModel.state.value.orderBook.bids.firstOrNull { it.price == 59000.0 } }.amount)
    }

    @Test
    fun aFailedConnectIsNotRetriedAtOnce() {
        // a socket server that refuses every upgrade, so each connect fails at once
        val refusing = MockWebServer().apply {
            dispatcher = object : Dispatcher() { override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(500) }
        }
        System.setProperty("belvirel.server.trade-ws", refusing.url("/ws").toString())
        val failing = TradeWebSocketClient()
        Thread.sleep(1_000)
        failing.close()
        refusing.shutdown()
        assertEquals(1, refusing.requestCount)
    }
}
