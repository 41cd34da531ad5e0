// Tests of the convert endpoints through the app's ConvertApi against the stub server: an instant
// convert is quoted, executed and listed and takes the from coin (a second one beyond the balance is
// refused); a limit order above the rate stays active until cancelled, and cancel-all ends the rest.
package stubs.server

import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import unnamed.ApiResult
import unnamed.CalculateErrorBody
import unnamed.CalculateRequest
import unnamed.ConvertApi
import unnamed.ConvertLimitRequest
import unnamed.ConvertRequest
import unnamed.ErrorBody
import unnamed.JsonDefaults

class ConvertStubTest {
    private val server = StubServer().start()

    @After
    fun stop() = server.stop()

    private val api: ConvertApi = signedInRetrofit(server, "conv@mail.test").create(ConvertApi::class.java)

    @Test
    fun instantConvertQuotesExecutesAndTakesTheBalance() = runBlocking {
        val directions = api.getDirectionsList().body()!!.directionsResult!!.directions!!
        val btcUsdt = directions.single { it.fromCurrencyCode == "BTC" && it.toCurrencyCode == "USDT" }
        assertEquals("60000", btcUsdt.rate)

        val quote = api.calculateConvert(CalculateRequest("BTC", "USDT", fromAmount = "0.01")).body()!!.calculate
        assertEquals("600", quote.to)
        assertEquals("599.4", quote.totalAmount)
        val tooSmall = api.calculateConvert(CalculateRequest("BTC", "USDT", fromAmount = "0.00001"))
        assertEquals("The minimum amount is 0.0001 BTC.",
            ApiResult.parseError(tooSmall, JsonDefaults.json, CalculateErrorBody::class)!!.errors!!["from_amount"]!!.single())

        val order = api.getMarket(ConvertRequest("0.05", "BTC", "USDT", "manual_convert")).body()!!.result!!
        assertEquals("completed", order.status)
        assertEquals("2997", order.convertAmountTo)
        // the whole 0.05 BTC is gone now
        val again = api.getMarket(ConvertRequest("0.001", "BTC", "USDT", "manual_convert"))
        assertEquals(422, again.code())
        assertEquals("Insufficient funds.", ApiResult.parseError(again, JsonDefaults.json, ErrorBody::class)!!.message)

        val history = api.getOrderList(null, "market", null, null, null).body()!!.data!!.items!!
        assertEquals(listOf(order.orderId), history.map { it.orderId })
    }

    @Test
    fun limitOrderStaysActiveUntilCancelled() = runBlocking {
        assertEquals(200, api.createLimitConvert(ConvertLimitRequest("100", "USDT", "0.0001", "BTC")).code())
        assertEquals(200, api.createLimitConvert(ConvertLimitRequest("200", "USDT", "0.0001", "BTC")).code())
        // 300 USDT are held, 700 remain
        assertEquals(422, api.createLimitConvert(ConvertLimitRequest("701", "USDT", "0.0001", "BTC")).code())

        val active = api.getOrderList(null, null, listOf("active"), null, null).body()!!.data!!.items!!
        assertEquals(2, active.size)
        assertEquals(200, api.cancelConvert(active.first().orderId!!).code())
        assertEquals(422, api.cancelConvert(active.first().orderId!!).code())
        assertEquals(200, api.cancelAllConverts().code())

        val statuses = api.getOrderList(null, "limit", null, null, null).body()!!.data!!.items!!.map { it.status }
        assertEquals(listOf("cancelled", "cancelled"), statuses)
        // the held amounts came back
        assertEquals(200, api.createLimitConvert(ConvertLimitRequest("1000", "USDT", "0.0001", "BTC")).code())
        assertTrue(api.getOrderList(null, null, listOf("active"), null, null).body()!!.data!!.items!!.size == 1)
    }

    companion object {
        /** The app's JSON converter over a client that sends the bearer token of a new account of [login]. */
        fun signedInRetrofit(server: StubServer, login: String): Retrofit {
            val state = server.state
            val token = synchronized(state) {
                val account = Account(login, "secret-pass", "email", null)
                state.accounts[login] = account
                state.openSession(account).accessToken
            }
            val client = OkHttpClient.Builder()
                .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("authorization", "Bearer $token").build()) }
                .build()
            return Retrofit.Builder()
                .baseUrl(server.baseUrl)
                .client(client)
                .addConverterFactory(JsonDefaults.json.asConverterFactory("application/json".toMediaType()))
                .build()
        }
    }
}
