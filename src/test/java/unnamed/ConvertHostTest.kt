// The convert screen's host view model as the component builds it (ServiceModule entry 30) against
// the stub server: it opens on the personal USDT wallet with the server's directions, offers the
// coins USDT converts to in the wallet picker, and a picked coin gives the pair's limits and rate.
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

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConvertHostTest {
    private val server = StubServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun opensOnUsdtAndAPickedCoinGivesThePairsRate() {
        val retrofit = signedInRetrofit(server, "host@mail.test")
        // as the component builds them (AppComponent2.createRemoteDataRepository, createApiCaller)
        val viewModel = ConvertHostViewModel(
            ListResultFetcher(RemoteDataRepository(ValueWithStatus(retrofit.create(ConvertApi::class.java), JsonDefaults.json), ResponseHandler())),
            AccountTypeResolver(ApiCaller(ValueWithStatus(retrofit.create(WalletApi::class.java), JsonDefaults.json), ResponseHandler())),
        )
        val from = awaitOnMain { viewModel.uiStateFlow.value.fromConvertValue.walletInfo }
        assertEquals(listOf("USDT", "1000.000000"), listOf(from.currency, from.balance))

        viewModel.handleIntent(SessionEvent.WalletChangeRequested(DateField.TO))
        val picker = (runBlocking { viewModel.effectFlow.first() } as ConvertHostEffect.ShowSheet).dialog as DialogAction.WalletSelection
        assertEquals(listOf("BTC", "ETH", "USDC", "TRX"), picker.customCurrencyCodeFilters)
        assertEquals("USDT", picker.walletFilters?.convertFrom)
        picker.onSelectClicked(DialogAction.WalletSelection.WalletDialogModel(currency = "BTC", currencyDecimal = 8))
        assertEquals("1 USDT = 0.00001666666666666667 BTC", awaitOnMain { viewModel.uiStateFlow.value.rate })
        val state = viewModel.uiStateFlow.value
        assertEquals(listOf("6", "600000", 2), listOf(state.fromConvertValue.walletInfo?.min, state.fromConvertValue.walletInfo?.max, state.fromConvertValue.walletInfo?.decimalLimit))
        assertEquals(listOf("BTC", 8), listOf(state.toConvertValue.walletInfo?.currency, state.toConvertValue.walletInfo?.decimalLimit))
    }
}
