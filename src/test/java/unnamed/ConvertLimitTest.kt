// A limit convert: ConvertLimitViewModel as the component provides it (ServiceModule entry 197), the
// view model of the convert screen's limit tab (ManualConvertScreen), on the pair the convert host
// chose (personal USDT to BTC, rate 1/60000): 600 USDT at a limit price of 0.00002 BTC gives 0.012 BTC;
// placing it (v2/user/convert/limit) leaves an open limit order on the server with the USDT held.
package unnamed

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
class ConvertLimitTest {
    private val server = StubServer().start().also { it.exportSystemProperties() }
    private val login = "cora@mail.test"

    @After
    fun stop() = server.stop()

    @Test
    fun aLimitOrderAtAPriceAboveTheRateIsHeldOpenOnTheServer() {
        val viewModel = signedInComponent(server, login).viewModel(ConvertLimitViewModel::class.java)
        val usdt = ConvertValue("", ConvertValue.WalletInfo(null, "USDT", "1000", 2, "6", "600000", "1"), null, DateField.FROM, true)
        val btc = ConvertValue("", ConvertValue.WalletInfo(null, "BTC", "0.05", 8, "0.0001", "10", "60000"), null, DateField.TO, false)
        viewModel.setValues(usdt, btc)
        viewModel.handleAction(ConvertLimitViewModel.Action.FromValueChangeAction("600"))
        viewModel.handleAction(ConvertLimitViewModel.Action.LimitPriceValueChangeAction("0.00002"))
        assertEquals("0.012", viewModel.uiState.value.toValue.text)

        viewModel.placeOrder()
        val order = awaitOnMain { synchronized(server.state) { server.state.exchange.convertOrders.singleOrNull() } }
        awaitOnMain { viewModel.uiState.value.isLoading.takeIf { !it } }
        val usdtLeft = synchronized(server.state) {
            server.state.wallets.wallet(login, WalletBook.PERSONAL, "USDT")!!.balance.stripTrailingZeros().toPlainString()
        }
        assertEquals(listOf("limit", "active", "USDT", "BTC", "600", "400"),
            listOf(order.type, order.status, order.from, order.to, order.amountFrom.stripTrailingZeros().toPlainString(), usdtLeft))
    }
}
