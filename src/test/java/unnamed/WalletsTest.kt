// The overview, the wallets and their history, and the equivalent-currency choice, read through the
// app's WalletApi, PayoutApi and UserApi (Retrofit as the component builds it, with the app's
// AuthInterceptor and token store) from the stub server, after operations on the server moved the
// balances: a deposit, then a transfer to the trade account. The overview's view model and the
// equivalent currency's use case are built over the app's own interactors and repositories as
// the component builds them.
package unnamed

import androidx.test.core.app.ApplicationProvider
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.flow.last
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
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
    fun balancesMovedOnTheServerShowInTheWalletsAndTheirHistory() = runBlocking {
        val api = signedInRetrofit(server, "ann@mail.test").create(WalletApi::class.java)
        synchronized(server.state) {
            server.state.wallets.credit("ann@mail.test", WalletBook.PERSONAL, "BTC", BigDecimal("0.5"))
            server.state.wallets.transfer("ann@mail.test", WalletBook.PERSONAL, WalletBook.TRADE, "BTC", BigDecimal("0.2"))
        }

        val personal = api.getUserWallets(WalletsRequest(search = "bitcoin")).body()!!.data!!.items!!.single()
        assertEquals("0.35000000", personal.balance)
        assertEquals("21000.00", personal.balanceEquivalent)
        assertEquals("95.45", personal.percentageAllocation)

        val history = WalletTransactionsMapper.map(api.getUserWalletTransactions(WalletTransactionsQuery()).body()!!)!!
        val transactions = history.transactions!!.map { it as TransactionModelV3 }
        assertEquals(listOf(TransactionType3.TRANSFER, TransactionType3.RECEIVED), transactions.map { it.v3type })
        assertEquals(listOf("-0.20000000", "0.50000000"), transactions.map { it.v3amount?.value })
        assertEquals(TransactionStatus.Success, transactions.first().v3metadata?.state)
        val received = api.getUserWalletTransactions(WalletTransactionsQuery(type = TransactionType3.RECEIVED.keywords)).body()!!
        assertEquals(1, WalletTransactionsMapper.map(received)!!.transactions!!.size)

        val wallet = api.getWallet("BTC", WalletBook.TRADE).body()!!
        assertEquals("0.25000000", wallet.balance)
        // an unknown currency is refused with 404
        assertEquals(404, api.getWallet("XYZ", WalletBook.TRADE).code())
    }

    @Test
    fun theChosenEquivalentCurrencyPricesTheWallets() = runBlocking {
        val retrofit = signedInRetrofit(server, "bob@mail.test")
        synchronized(server.state) { server.state.wallets.credit("bob@mail.test", WalletBook.PERSONAL, "USDT", BigDecimal("108")) }

        val setCurrency = SetCurrencyUseCase(NetworkApiImpl(ValueWithStatus(retrofit.create(UserApi::class.java), JsonDefaults.json), ResponseHandler()))
        assertTrue(setCurrency.execute("EUR", this).last() is Resource.ResourceState.ResourceSuccess)
        val usdt = retrofit.create(WalletApi::class.java).getUserWallets(WalletsRequest(currencyCode = "USDT")).body()!!.data!!.items!!.single()
        assertEquals("1025.93", usdt.balanceEquivalent)
        assertEquals("€", usdt.equivalentCurrencySymbol)
        // a currency the server does not offer is refused
        assertTrue(setCurrency.execute("XYZ", this).last() is Resource.ResourceState.Failure)
    }

    @Test
    fun theOverviewTotalsEveryAccount() = runBlocking {
        val api = signedInRetrofit(server, "cid@mail.test").create(PayoutApi::class.java)
        synchronized(server.state) {
            server.state.wallets.credit("cid@mail.test", WalletBook.PERSONAL, "ETH", BigDecimal("1"))
            server.state.wallets.transfer("cid@mail.test", WalletBook.PERSONAL, WalletBook.TRADE, "ETH", BigDecimal("0.25"))
        }

        val overview = api.getWalletBalance().body()!!.toModel()
        assertEquals("11000.00", overview.totalBalanceEquivalent)
        assertEquals("6250.00", overview.userWallet?.walletBalanceEquivalent)
        assertEquals("4750.00", overview.tradeWallet?.tradeWalletBalanceEquivalent)
        assertEquals(43.18, overview.tradeWallet?.percentOfTotal)
        assertEquals("cid@mail.test", api.getRecord().body()!!.result?.email)
    }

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
        awaitState(viewModel) { it.totalBalance != null && it.hints.isNotEmpty() }
        assertEquals("250.00", viewModel.uiState.value.p2pWalletModel?.p2pWalletBalanceEquivalent)
        assertEquals("USD", viewModel.uiState.value.currencyCode)
        assertEquals(listOf(OverviewHint.TWO_STEP_AUTH, OverviewHint.KYC_VERIFICATION), viewModel.uiState.value.hints)

        viewModel.hideOverviewHint(OverviewHint.KYC_VERIFICATION)
        awaitState(viewModel) { it.hints.size == 1 }
        assertEquals(listOf(OverviewHint.TWO_STEP_AUTH), viewModel.uiState.value.hints)
    }

    private fun awaitState(viewModel: OverviewViewModel, done: (OverviewState) -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(viewModel.uiState.value)) return
            Thread.sleep(50)
        }
    }
}
