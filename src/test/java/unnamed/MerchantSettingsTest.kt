// The merchant settings hub's general settings, the view model taken from the app's component
// (MerchantSettingsScreen, which shows them, is out of build). Loading a merchant fills the state
// from the server's four answers: the general settings (name, status, API key mask), the merchant
// info (its rate source), the coins it accepts (its switches, the largest discount and commission)
// and the coins with auto-convert switched on; a tap on the coin settings then opens them with the
// server's limits.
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

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MerchantSettingsTest {
    private val server = StubServer().start().also { it.exportSystemProperties() }

    @After
    fun stop() = server.stop()

    @Test
    fun theGeneralSettingsAreTheServersAndOpenTheCoinSettings() {
        val login = "mira@mail.test"
        val shop = synchronized(server.state) {
            server.state.merchants.create(login, "Shop").also {
                it.projectStatus = "active"
                it.currencies["ETH"] = false
                it.convertPairs["BTC"] = mutableSetOf("USDT")
            }
        }
        val viewModel = signedInComponent(server, login).viewModel(MerchantSettingsViewModel::class.java)

        viewModel.load(shop.uuid)

        val state = awaitOnMain { viewModel.stateFlow.value.takeIf { !it.isLoading && it.uuid != null } }
        assertEquals("Shop", state.model.name)
        assertEquals(ProjectStatus.ACTIVE, state.model.status)
        assertEquals("Binance", state.info?.courseSourceName)
        assertEquals(listOf("BTC", "USDT"), state.currencies.filter { it.isEnabled == true }.map { it.currencyCode })
        assertEquals("1", state.autoConvertEnabledCoinCount)

        viewModel.handleAction(PaymentSettingsAction.CoinSettingsClicked)
        assertEquals(Screen.CoinSettings(shop.uuid, "5", "10"), runBlocking { viewModel.effectFlow.first() })
    }
}
