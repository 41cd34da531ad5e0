// Receiving crypto: ReceiveViewModel as the component provides it (ServiceModule) picks a wallet
// in its selection dialog, lists the wallet's networks (CountryRegionUseCase over NetworkApi),
// picks one and shows the deposit address the stub server gives through ReceiveConfigSource and
// WithdrawalRepositoryImpl over PayoutApi; its QR code is then shown.
package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.belvirel.corenavigation.Screen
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowLooper
import stubs.server.Account
import stubs.server.StubServer
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReceiveTest {
    private val server = StubServer().start().also { it.exportSystemProperties() }
    private val login = "rae@mail.test"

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
    fun theDepositAddressOfTheChosenWalletAndNetworkShows() {
        // the device is online: its network is validated for the app's ConnectivityInterceptor
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val component = AppComponent2.create(RuntimeEnvironment.getApplication())
        val session = synchronized(server.state) {
            server.state.openSession(Account(login, "secret-pass", "email", null).also { server.state.accounts[login] = it })
        }
        component.tokenRepositoryProvider.get().setAccessToken(session.accessToken)
        component.tokenRepositoryProvider.get().setRefreshToken(session.refreshToken)
        val viewModel = component.newViewModelComponent(ModuleArgs(null, null)).buildBindingMap()
            .getValue(ReceiveViewModel::class.java).get() as ReceiveViewModel
        val wallet = synchronized(server.state) { server.state.wallets.wallet(login, WalletBook.PERSONAL, "USDT")!!.uuid }

        viewModel.onAction(WalletAction.WalletSelectClicked)
        val dialog = runBlocking { viewModel.effectFlow.first() } as WalletSelectionDialog
        dialog.config.onSelectClicked(DialogAction.WalletSelection.WalletDialogModel(uuid = wallet, currency = "USDT"))
        // the wallet's networks come from the server; the user picks one
        val networks = await { viewModel.uiState.value.networks }
        assertEquals(listOf("TRC20", "ERC20"), networks.map { it.code })
        viewModel.onSelectNetwork(networks.first())

        val address = await { viewModel.uiState.value.walletAddress }
        assertEquals(synchronized(server.state) { server.state.payouts.latestAddress(login, wallet, "TRC20")!!.address }, address.address)
        // the user's info says KYC is not passed: that is why fiat cannot be received
        assertEquals(FiatDisabledMessageType.NO_KYC, viewModel.uiState.value.fiatDisabledMessageType)
        assertEquals(false, viewModel.uiState.value.isLoading)

        viewModel.onAction(WalletAction.ShowQrClicked)
        assertEquals(ShowQr(Screen.ReadyToScanQrCode(address.address!!)), runBlocking { viewModel.effectFlow.first() })
    }
}
