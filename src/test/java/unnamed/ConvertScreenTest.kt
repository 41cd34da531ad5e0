// An instant convert: ConvertScreenViewModel as the component provides it (ServiceModule entry 32),
// on the pair the convert host chose (personal USDT to BTC, with the direction's limits), quotes a
// typed amount on the stub server (v2/user/convert/calc) and converts it (v1/user/convert/market):
// the server's personal wallets move. An amount below the direction's minimum gets its message.
package unnamed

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
class ConvertScreenTest {
    private val server = StubServer().start().also { it.exportSystemProperties() }
    private val login = "cora@mail.test"

    @After
    fun stop() = server.stop()

    @Test
    fun aTypedAmountIsQuotedAndConvertedOnTheServer() {
        val viewModel = signedInComponent(server, login).viewModel(ConvertScreenViewModel::class.java)
        val usdt = ConvertValue("", ConvertValue.WalletInfo(null, "USDT", "1000", 2, "6", "600000", "1"), null, DateField.FROM, true)
        val btc = ConvertValue("", ConvertValue.WalletInfo(null, "BTC", "0.05", 8, "0.0001", "10", "60000"), null, DateField.TO, false)
        viewModel.handleEvents(ConvertIntent.Initialized(usdt, btc))

        viewModel.handleEvents(ConvertIntent.FromValueChanged("5"))
        assertEquals(ConvertError.TooLow("6 USDT"), viewModel.state.value.fromConvertValue.convertError)

        // 600 USDT at 60000 gives 0.01 BTC, less the 0.1% commission
        viewModel.handleEvents(ConvertIntent.FromValueChanged("600"))
        assertEquals("0.00999", awaitOnMain { viewModel.state.value.toConvertValue.text.takeIf { it.isNotEmpty() } })

        viewModel.handleEvents(ConvertIntent.ConvertClicked)
        awaitOnMain { viewModel.state.value.fromConvertValue.text.takeIf { it.isEmpty() } }
        assertEquals(ConvertSuccessEvent.ShowConvertSuccessMessage, runBlocking { viewModel.effectFlow.first() })
        val balances = synchronized(server.state) {
            listOf("USDT", "BTC").map { server.state.wallets.wallet(login, WalletBook.PERSONAL, it)!!.balance.stripTrailingZeros().toPlainString() }
        }
        assertEquals(listOf("400", "0.05999"), balances)
    }
}
