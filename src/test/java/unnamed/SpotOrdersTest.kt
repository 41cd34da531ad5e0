// The fee tariff through the app's ExchangeRepository (Retrofit as the component builds it, with the
// app's AuthInterceptor and token store) against the stub server. (Open orders and their cancel run from
// the program's start: SpotOrdersScreenTest, TradeHistoryTest.)
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SpotOrdersTest {
    private val server = StubServer().start()
    private val login = "spot@mail.test"
    private val retrofit = signedInRetrofit(server, login)

    @After
    fun stop() = server.stop()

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
