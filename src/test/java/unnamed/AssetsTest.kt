// Assets of an account: AssetsViewModel as the component provides it (ServiceModule) pages the
// account's wallets through AssetsUseCase -> ApiCaller -> WalletApi from the stub server, works out
// the allocation chart from their shares, and narrows the list to the typed search.
package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.belvirel.corenavigation.Screen
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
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
class AssetsTest {
    private val server = StubServer().start().also { it.exportSystemProperties() }
    private val login = "ada@mail.test"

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

    @Test
    fun theAccountsWalletsPageWithTheirSharesAndNarrowToTheSearch() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val component = AppComponent2.create(RuntimeEnvironment.getApplication())
        val session = synchronized(server.state) {
            server.state.openSession(Account(login, "secret-pass", "email", null).also { server.state.accounts[login] = it })
                .also { server.state.wallets.credit(login, WalletBook.P2P, "ETH", BigDecimal("1")) }
        }
        component.tokenRepositoryProvider.get().setAccessToken(session.accessToken)
        component.tokenRepositoryProvider.get().setRefreshToken(session.refreshToken)
        val viewModel = component.newViewModelComponent(ModuleArgs(null, null)).buildBindingMap()
            .getValue(AssetsViewModel::class.java).get() as AssetsViewModel

        viewModel.handleEvent(AssetsEvent.WalletChanged(Screen.Assets("p2p")))
        // the list comes largest first: the deposit is the whole P2P account
        val wallets = await { viewModel.pagingData.value.items.takeIf { it.isNotEmpty() } }
        assertEquals("ETH", wallets.first().currency)
        val allocation = await { viewModel.filterStateFlow.value.assetsAllocation?.takeIf { it.isNotEmpty() } }
        assertEquals(100.0, allocation.first().percentage, 0.01)

        viewModel.handleEvent(AssetsEvent.SearchChanged("tether"))
        val found = await { viewModel.pagingData.value.items.takeIf { it.size == 1 } }
        assertEquals("USDT", found.single().currency)
    }
}
