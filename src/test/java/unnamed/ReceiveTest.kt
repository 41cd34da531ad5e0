// Receiving crypto: ReceiveViewModel as the component provides it (ServiceModule) picks a wallet
// in its selection dialog, lists the wallet's networks (CountryRegionUseCase over NetworkApi),
// picks one and shows the deposit address the stub server gives through ReceiveConfigSource and
// WithdrawalRepositoryImpl over PayoutApi; its QR code is then shown. A network picked while the last
// one's address still loads gets its own address.
package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
class ReceiveTest {
    private val server = StubServer().start().also { it.exportSystemProperties() }
    private val login = "rae@mail.test"

    @After
    fun stop() = server.stop()

    /** Picks the personal USDT wallet in the view model's selection dialog; returns its uuid. */
    private fun pickUsdtWallet(viewModel: ReceiveViewModel): String {
        val wallet = synchronized(server.state) { server.state.wallets.wallet(login, WalletBook.PERSONAL, "USDT")!!.uuid }
        viewModel.onAction(WalletAction.WalletSelectClicked)
        val dialog = runBlocking { viewModel.effectFlow.first() } as WalletSelectionDialog
        dialog.config.onSelectClicked(DialogAction.WalletSelection.WalletDialogModel(uuid = wallet, currency = "USDT"))
        return wallet
    }

    @Test
    fun theDepositAddressOfTheChosenWalletAndNetworkShows() {
        val viewModel = signedInComponent(server, login).viewModel(ReceiveViewModel::class.java)
        val wallet = pickUsdtWallet(viewModel)
        // the wallet's networks come from the server; the user picks one
        val networks = awaitOnMain { viewModel.uiState.value.networks }
        assertEquals(listOf("TRC20", "ERC20"), networks.map { it.code })
        viewModel.onSelectNetwork(networks.first())

        val address = awaitOnMain { viewModel.uiState.value.walletAddress }
        assertEquals(synchronized(server.state) { server.state.payouts.latestAddress(login, wallet, "TRC20")!!.address }, address.address)
        // the user's info says KYC is not passed: that is why fiat cannot be received
        assertEquals(FiatDisabledMessageType.NO_KYC, viewModel.uiState.value.fiatDisabledMessageType)
        assertEquals(false, viewModel.uiState.value.isLoading)

        viewModel.onAction(WalletAction.ShowQrClicked)
        assertEquals(ShowQr(Screen.ReadyToScanQrCode(address.address!!)), runBlocking { viewModel.effectFlow.first() })
    }

    @Test
    fun aNetworkPickedWhileTheLastOnesAddressLoadsGetsItsAddress() {
        val viewModel = signedInComponent(server, login).viewModel(ReceiveViewModel::class.java)
        val wallet = pickUsdtWallet(viewModel)
        val networks = awaitOnMain { viewModel.uiState.value.networks }

        // the server is slow: TRC20's address is still loading when the user picks ERC20
        synchronized(server.state) {
            viewModel.onSelectNetwork(networks[0])
            awaitUntil { viewModel.uiState.value.isLoading }
            viewModel.onSelectNetwork(networks[1])
            Thread.sleep(500)
        }
        // ERC20's address shows, not TRC20's
        val address = awaitOnMain { viewModel.uiState.value.takeIf { !it.isLoading }?.walletAddress }
        assertEquals(synchronized(server.state) { server.state.payouts.latestAddress(login, wallet, "ERC20")?.address }, address.address)
    }
}
