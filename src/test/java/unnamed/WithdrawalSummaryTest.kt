// Withdrawal summary and confirm: WithdrawalSummaryViewModel as the component provides it
// (ServiceModule) takes the withdrawal the form sent, creates it on the stub server through
// CoroutineApiClient over WalletPayoutApi, and sends the code the server issued; a wrong code is
// refused, the right one lowers the balance and the result screen follows.
package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.belvirel.corenavigation.Screen
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.Account
import stubs.server.StubServer
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WithdrawalSummaryTest {
    private val server = StubServer().start().also { it.exportSystemProperties() }
    private val login = "wes@mail.test"

    @After
    fun stop() = server.stop()

    private fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun balance() = synchronized(server.state) { server.state.wallets.wallet(login, WalletBook.PERSONAL, "ETH")!!.balance }

    @Test
    fun theWithdrawalIsDebitedOnceItsCodePasses() {
        // the device is online: its network is validated for the app's ConnectivityInterceptor
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val component = AppComponent2.create(RuntimeEnvironment.getApplication())
        val session = synchronized(server.state) {
            server.state.wallets.credit(login, WalletBook.PERSONAL, "ETH", BigDecimal("0.1"))
            server.state.openSession(Account(login, "secret-pass", "email", null).also { server.state.accounts[login] = it })
        }
        component.tokenRepositoryProvider.get().setAccessToken(session.accessToken)
        component.tokenRepositoryProvider.get().setRefreshToken(session.refreshToken)
        val viewModel = component.newViewModelComponent(ModuleArgs(null, null)).buildBindingMap()
            .getValue(WithdrawalSummaryViewModel::class.java).get() as WithdrawalSummaryViewModel

        // the withdrawal as the form sends it: 0.05 ETH over ERC20, the fee on top
        val commission = Screen.WithdrawalSummary.Commission("RECOMMENDED", "0.002", "0.05", "0.052", null, false)
        viewModel.handle(WithdrawalSummaryEvent.ConfigEvent(Screen.WithdrawalSummary(
            null, "ETH", 8, "ERC20", "Ethereum", "Ethereum (ERC20)", "0x" + "ab".repeat(20), false, false,
            "0.05", null, true, commission, true, WalletBook.PERSONAL, null, null, 60,
        )))
        viewModel.onConfirm()
        val confirmation = await { viewModel.confirmations.value.singleOrNull() }
        assertEquals(RequestKey.EMAIL, confirmation.type)

        viewModel.onConfirmClick(listOf(BatchItem(confirmation.type?.value, "000000x", confirmation.payload)))
        await { viewModel.state.value.takeIf { !it.isConfirmLoading } }
        assertEquals(BigDecimal("0.1"), balance())

        viewModel.onConfirmClick(listOf(BatchItem(confirmation.type?.value, server.lastCodeFor(login)!!, confirmation.payload)))
        await { viewModel.confirmations.value.takeIf { it.isEmpty() } }
        val finish = runBlocking { viewModel.effectFlow.first() } as WithdrawalSummaryEffect.Finish
        assertEquals("pending", finish.result.mode)
        assertEquals(BigDecimal("0.04800000"), balance())
    }
}
