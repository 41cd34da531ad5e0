// Cancelling a limit convert order from its details: the order is placed through the app's limit
// convert use case, then StateHolderViewModel (the details screen's view model) cancels it through
// DeleteConvertUseCase and RemoteDataRepository over the app's ConvertApi on the stub server.
package unnamed

import android.os.Looper
import com.belvirel.corenavigation.Screen
import java.math.BigDecimal
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConvertDetailsTest {
    private val server = StubServer().start()

    @After
    fun stop() = server.stop()

    private fun repository(login: String) =
        RemoteDataRepository(ValueWithStatus(signedInRetrofit(server, login).create(ConvertApi::class.java), JsonDefaults.json), ResponseHandler())

    private fun btc(): BigDecimal = synchronized(server.state) {
        server.state.wallets.wallet("bo@mail.test", WalletBook.PERSONAL, "BTC")!!.balance
    }

    @Test
    fun anActiveLimitOrderIsCancelledFromItsDetails() {
        val repository = repository("bo@mail.test")
        // above the rate (60000), so the order waits with its 0.01 BTC held
        val placed = runBlocking {
            AddressWhitelistUseCase(repository).execute(LimitConvertUseCaseData("0.01", "BTC", "70000", "USDT"), this).toList()
        }
        assertEquals(Unit, (placed.last() as Resource.ResourceState.ResourceSuccess).data)
        assertEquals(0, BigDecimal("0.04").compareTo(btc()))
        val uuid = synchronized(server.state) { server.state.exchange.convertOrders.single().id }

        val viewModel = StateHolderViewModel(DeleteConvertUseCase(repository))
        viewModel.state.value = ConvertState2(false, Screen.ConvertDetails(uuid, "0.01", "BTC", "700", "USDT", "70000", "limit", "active", null, null))
        viewModel.deleteConvert()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.stateFlow.value.model?.status != "cancelled" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("cancelled", viewModel.stateFlow.value.model?.status)
        assertEquals(false, viewModel.stateFlow.value.isLoading)
        assertEquals("cancelled", synchronized(server.state) { server.state.exchange.convertOrders.single().status })
        assertEquals(0, BigDecimal("0.05").compareTo(btc()))
    }
}
