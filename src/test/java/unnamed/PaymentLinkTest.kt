// A merchant's invoice by link against the stub server, through the app's ServiceCaller (the
// merchant payments repository as the component builds it, on the app's MerchantPaymentApi) and the
// webhook re-send use case: an invoice without an amount gets the server's message; one is created
// with its link, marked paid (twice refused), and its webhook re-sent to the project's callback URL,
// the attempt showing in the notification history.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentLinkTest {
    private val server = StubServer().start()
    private val shop = MockWebServer().apply { enqueue(MockResponse().setResponseCode(200)); start() }
    private val login = "pia@mail.test"
    private val retrofit = signedInRetrofit(server, login)

    /** AppComponent2.createMerchantPaymentsRepository. */
    private val payments = ServiceCaller(ValueWithStatus(retrofit.create(MerchantPaymentApi::class.java), JsonDefaults.json), ResponseHandler(), Dispatcher2())

    @After
    fun stop() {
        server.stop()
        shop.shutdown()
    }

    @Test
    fun anInvoiceIsCreatedMarkedPaidAndItsWebhookResent() = runBlocking {
        val merchant = synchronized(server.state) {
            server.state.merchants.create(login, "Shop").also { it.callbackUrl = shop.url("/hook").toString() }
        }
        val refused = payments.fetchFeed(InvoicePaymentByLinkRequest(merchant = merchant.uuid, currency = "USDT", orderId = "A-1"))
        assertEquals("The amount must be greater than zero.", (refused as Result2.Failed).businessError?.message)

        val invoice = (payments.fetchFeed(InvoicePaymentByLinkRequest(merchant = merchant.uuid, amount = "25", currency = "USDT", orderId = "A-1")) as Result2.Success).data.result!!
        assertTrue(invoice.url!!.endsWith(invoice.uuid!!))
        assertEquals("check", invoice.status)

        assertEquals("paid", (payments.fetchTag(invoice.uuid!!) as Result2.Success).data.result!!.status)
        assertTrue(payments.fetchTag(invoice.uuid!!) is Result2.Failed)

        val scope = CoroutineScope(coroutineContext + Job())
        val resent = withTimeout(10_000) { ResendWebhookLogsUseCase(payments).execute(invoice.uuid!!, scope).first { it !is Resource.ResourceState.Loading } }
        scope.cancel()
        assertTrue(resent is Resource.ResourceState.ResourceSuccess)
        assertEquals("/hook", shop.takeRequest().path)
        assertEquals(200, (payments.fetchArticle(invoice.uuid!!) as Result2.Success).data.responseHttpCode)
    }
}
