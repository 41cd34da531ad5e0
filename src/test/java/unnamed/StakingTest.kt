// Staking against the stub server, through the app's use cases over ApiClient (the staking
// repository as the component builds it, on the app's StakingApi): a coin's staked amount and
// reward, and claiming one position's reward into the personal wallet.
package unnamed

import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StakingPosition
import stubs.server.StubServer
import stubs.server.WalletBook

/**
 * Runs under Robolectric with a plain Application, so only what the test builds is used: a stub
 * server and a staking repository signed in as login.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StakingTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own started server, which
     * stop() shuts down after it.
     */
    private val server = StubServer().start()
    private val login = "sam@mail.test"
    private val retrofit = signedInRetrofit(server, login)

    /** AppComponent2.createStakingRepository. */
    private val repository = ApiClient(ValueWithStatus(retrofit.create(StakingApi::class.java), JsonDefaults.json), ResponseHandler())

    @After
    fun stop() = server.stop()

    /**
     * Runs the use case in a scope built from runBlocking's context with a new Job and takes the
     * first state that is not Loading. withTimeout fails the test after 10 s if none comes, and
     * the finally block cancels whatever the use case left running in the scope, so runBlocking
     * can return.
     */
    private fun <R, E, P> FlowUseCase<R, E, P>.result(params: P) = runBlocking {
        val scope = CoroutineScope(coroutineContext + Job())
        try {
            withTimeout(10_000) { execute(params, scope).first { it !is Resource.ResourceState.Loading } }
        } finally { scope.cancel() }
    }

    @Test
    fun walletInfoShowsTheRewardAndClaimingItCreditsThePersonalWallet() {
        // A 2 ETH position with 0.015 ETH of reward to claim.
        val position = StakingPosition("st-1", login, "ETH", BigDecimal("2"), BigDecimal("0.015"))
        // The position is added and the starting balance is read under one lock on the server's
        // state, so no request is served between the two.
        val before = synchronized(server.state) {
            server.state.merchants.staking.add(position)
            server.state.wallets.wallet(login, WalletBook.PERSONAL, "ETH")!!.balance
        }
        val info = GetStakingWalletInfoUseCase(repository)
        // The cast throws if the call failed, which fails the test.
        val staked = (info.result("ETH") as Resource.ResourceState.ResourceSuccess).data
        // staked and availableReward are strings, so they are compared as text: "2", not "2.0".
        assertEquals("2", staked.staked)
        assertEquals("0.015", staked.availableReward)

        val claim = ClaimRewardsTransactionUseCase(repository)
        assertTrue(claim.result("st-1") is Resource.ResourceState.ResourceSuccess)
        // assertEquals on BigDecimal uses equals, which counts scale, so the balance must match
        // before + 0.015 in scale as well as value.
        assertEquals(before + BigDecimal("0.015"), synchronized(server.state) { server.state.wallets.wallet(login, WalletBook.PERSONAL, "ETH")!!.balance })
        // Read again, the reward the server reports is the text "0".
        assertEquals("0", (info.result("ETH") as Resource.ResourceState.ResourceSuccess).data.availableReward)
        // nothing left to claim
        assertTrue(claim.result("st-1") is Resource.ResourceState.Failure)
    }

    @Test
    fun stakingTakesTheAmountFromTheWalletOnceTheCodePasses() = runBlocking {
        // Later reads of wallet.balance are expected to change, so this assumes the server updates
        // this same wallet object in place.
        val wallet = synchronized(server.state) { server.state.wallets.wallet(login, WalletBook.PERSONAL, "USDT")!! }
        val before = synchronized(server.state) { wallet.balance }
        val stake = ResultHandler(repository)
        // The request is for one more than the balance; toPlainString keeps the amount free of
        // exponent notation.
        val tooMuch = stake.result(StakingConfirmRequestDomainModel(wallet.uuid, (before + BigDecimal.ONE).toPlainString(), "T-validator", 30))
        assertEquals("Insufficient funds.", (tooMuch as Resource.ResourceState.Failure).error?.message)

        // A passing request returns the confirmations still to be made.
        val confirmations = (stake.result(StakingConfirmRequestDomainModel(wallet.uuid, "250", "T-validator", 30)) as Resource.ResourceState.ResourceSuccess).data
        // Each confirmation is sent back in one batch with the last code the server e-mailed to
        // login; a null type is passed on as null.
        assertTrue(repository.fetchBatchA(confirmations.map { BatchItem(it.type?.value, server.lastCodeFor(login)!!, it.payload) }) is Result2.Success)
        // The difference is exactly the 250 staked.
        assertEquals(before - BigDecimal("250"), synchronized(server.state) { wallet.balance })
        // Expects "250" in total, so login must have no other USDT staked.
        assertEquals("250", (GetStakingWalletInfoUseCase(repository).result("USDT") as Resource.ResourceState.ResourceSuccess).data.staked)
    }
}
