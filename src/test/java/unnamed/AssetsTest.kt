// Assets of an account: AssetsViewModel as the component provides it (ServiceModule) pages the
// account's wallets through AssetsUseCase -> ApiCaller -> WalletApi from the stub server, works out
// the allocation chart from their shares, and narrows the list to the typed search.
package unnamed

import com.belvirel.corenavigation.Screen
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AssetsTest {
    private val server = StubServer().start().also { it.exportSystemProperties() }
    private val login = "ada@mail.test"

    @After
    fun stop() = server.stop()

    @Test
    fun theAccountsWalletsPageWithTheirSharesAndNarrowToTheSearch() {
        val viewModel = signedInComponent(server, login).viewModel(AssetsViewModel::class.java)
        synchronized(server.state) { server.state.wallets.credit(login, WalletBook.P2P, "ETH", BigDecimal("1")) }

        viewModel.handleEvent(AssetsEvent.WalletChanged(Screen.Assets("p2p")))
        // the list comes largest first: the deposit is the whole P2P account
        val wallets = awaitOnMain { viewModel.pagingData.value.items.takeIf { it.isNotEmpty() } }
        assertEquals("ETH", wallets.first().currency)
        val allocation = awaitOnMain { viewModel.filterStateFlow.value.assetsAllocation?.takeIf { it.isNotEmpty() } }
        assertEquals(100.0, allocation.first().percentage, 0.01)

        viewModel.handleEvent(AssetsEvent.SearchChanged("tether"))
        val found = awaitOnMain { viewModel.pagingData.value.items.takeIf { it.size == 1 } }
        assertEquals("USDT", found.single().currency)
    }
}
