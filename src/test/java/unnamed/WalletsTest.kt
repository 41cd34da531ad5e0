// The overview's view model, built over the app's own interactors and repositories as the component
// builds them (Retrofit with the app's AuthInterceptor and token store, the stub server): the balances
// with the P2P account, and the hints, one of which the user hides. (The wallets, their history and the
// equivalent currency run from the program's start: AssetsTest, TransactionsHistoryTest, CurrencySelectTest.)
package unnamed

import androidx.test.core.app.ApplicationProvider
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlinx.coroutines.Dispatchers
import retrofit2.Retrofit
import stubs.server.StubServer
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
// The test builds the classes it drives itself, so the plain Application hosts it, without the app's start.
@Config(application = android.app.Application::class)
class WalletsTest {
    private val server = StubServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun overviewShowsTheBalancesAndTheHintsNotHidden() {
        val retrofit = signedInRetrofit(server, "dan@mail.test")
        synchronized(server.state) { server.state.wallets.credit("dan@mail.test", WalletBook.P2P, "USDT", BigDecimal("250")) }
        val executor = RequestExecutor(ConcurrentInstanceCache(), Dispatchers.IO, ExecutionOptions())
        val payout = ValueWithStatus(retrofit.create(PayoutApi::class.java), JsonDefaults.json)
        val notifications = ValueWithStatus(retrofit.create(NotificationApi::class.java), JsonDefaults.json)
        val viewModel = OverviewViewModel(
            TransferRequestInteractor(TransferRequestUseCase(executor, payout)),
            WithdrawalInteractor(WithdrawalRepositoryImpl(executor, payout, AppUtils(13), ResponseHandler())),
            FetchRetryInteractor(FetchRetryTask(executor, notifications)),
            OverviewHintPreferences(ApplicationProvider.getApplicationContext()),
            StatusUseCase(AppComponent2.createUserRepository(signedInComponent(server, "dan@mail.test"))),
        )
        awaitUntil { viewModel.uiState.value.let { it.totalBalance != null && it.hints.isNotEmpty() } }
        assertEquals("250.00", viewModel.uiState.value.p2pWalletModel?.p2pWalletBalanceEquivalent)
        assertEquals("USD", viewModel.uiState.value.currencyCode)
        assertEquals(listOf(OverviewHint.TWO_STEP_AUTH, OverviewHint.KYC_VERIFICATION), viewModel.uiState.value.hints)

        viewModel.hideOverviewHint(OverviewHint.KYC_VERIFICATION)
        awaitUntil { viewModel.uiState.value.hints.size == 1 }
        assertEquals(listOf(OverviewHint.TWO_STEP_AUTH), viewModel.uiState.value.hints)
    }
}
