// Merchant projects against the stub server, through the app's use cases over ApiCallRepository and
// ApiRepository (as the component builds them, on the app's ApiCallService and MerchantApi): a
// project is created (an empty name gets the server's message), listed, and deleted once the code
// the server sent passes; its payment secret is regenerated with a code.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
class MerchantsTest {
    private val server = StubServer().start()
    private val login = "mia@mail.test"
    private val retrofit = signedInRetrofit(server, login)

    /** AppComponent2.createApiCallRepository / createApiRepository. */
    private val calls = ApiCallRepository(ValueWithStatus(retrofit.create(ApiCallService::class.java), JsonDefaults.json), ResponseHandler())
    private val merchantApi = ApiRepository(
        ValueWithStatus(retrofit.create(MerchantApi::class.java), JsonDefaults.json),
        ValueWithStatus(retrofit.create(HttpService::class.java), JsonDefaults.json), RequestFactory(), ResponseHandler(),
    )

    @After
    fun stop() = server.stop()

    /** The first answer of the use case, as a view model collects it in its own scope. */
    private fun <R, E, P> FlowUseCase<R, E, P>.result(params: P) = runBlocking {
        val scope = CoroutineScope(coroutineContext + Job())
        try {
            withTimeout(10_000) { execute(params, scope).first { it !is Resource.ResourceState.Loading } }
        } finally { scope.cancel() }
    }

    private fun codeFor(confirmations: List<ConfirmResult>) =
        confirmations.map { BatchItem(it.type?.value, server.lastCodeFor(login)!!, it.payload) }

    @Test
    fun createListAndDeleteAProjectWithItsCode() = runBlocking {
        val create = CreateNewMerchantsUseCase(calls)
        assertEquals("The name field is required.", (create.result(" ") as Resource.ResourceState.Failure).error)
        val uuid = (create.result("Corner shop") as Resource.ResourceState.ResourceSuccess).data

        val list = (WalletListCollector(calls).result(Unit) as Resource.ResourceState.ResourceSuccess).data
        assertEquals(listOf(uuid), list.map { it.uuid })
        assertEquals("Corner shop", list.single().name)
        assertEquals(ProjectStatus.INACTIVE, list.single().projectStatus)

        val confirmations = (MerchantDeleteStep(calls).result(uuid) as Resource.ResourceState.ResourceSuccess).data
        assertTrue(calls.submitBatch(codeFor(confirmations)) is Result2.Success)
        assertTrue((WalletListCollector(calls).result(Unit) as Resource.ResourceState.ResourceSuccess).data.isEmpty())
    }

    @Test
    fun regeneratingThePaymentSecretTakesACode() = runBlocking {
        val merchant = synchronized(server.state) { server.state.merchants.create(login, "Kiosk") }
        val old = merchant.secretKey
        val confirmations = (PaymentApiKeyRegenerateUseCase(merchantApi).result(merchant.uuid) as Resource.ResourceState.ResourceSuccess).data

        val wrong = ResultCollector2(merchantApi).result(confirmations.map { BatchItem(it.type?.value, "000000x", it.payload) })
        assertTrue(wrong is Resource.ResourceState.Failure)
        val secret = (ResultCollector2(merchantApi).result(codeFor(confirmations)) as Resource.ResourceState.ResourceSuccess).data
        assertEquals(synchronized(server.state) { merchant.secretKey }, secret)
        assertTrue(secret != old)
    }

    @Test
    fun commissionIsListedPerCoinAndNetworkOfOnesOwnProject() {
        val merchant = synchronized(server.state) { server.state.merchants.create(login, "Cafe") }
        val commission = GetCommissionUseCase(calls)
        val items = (commission.result(merchant.uuid) as Resource.ResourceState.ResourceSuccess).data
        assertEquals("0.4", items.single { it.currencyCode == "USDT" && it.networkCode == "TRC20" }.commission)
        assertTrue(commission.result("someone-else") is Resource.ResourceState.Failure)
    }
}
