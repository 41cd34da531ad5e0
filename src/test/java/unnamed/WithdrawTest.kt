// Receiving and sending crypto against the stub server, through the app's WithdrawalRepositoryImpl
// (deposit address, on-ramp link, coin listing form), ConvertRemoteSource (the travel-rule
// repository) and the app's WalletPayoutApi and TravelRuleApi
// (Retrofit as the component builds it, with the app's AuthInterceptor and token store): a cancel
// gives a withdrawal back (its code step is WithdrawalSummaryTest's); a large withdrawal stays
// locked until the travel-rule answer.
package unnamed

import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stubs.server.StubServer
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
// The test builds the classes it drives itself, so the plain Application hosts it, without the app's start.
@Config(application = android.app.Application::class)
class WithdrawTest {
    private val server = StubServer().start()
    private val login = "wes@mail.test"
    private val retrofit = signedInRetrofit(server, login)

    init {
        // withdrawals need a verified identity
        synchronized(server.state) { server.state.accounts.getValue(login).kycStatus = "approved" }
    }

    @After
    fun stop() = server.stop()

    /** As the component builds it (AppComponent2, id 30). */
    private fun repository() = WithdrawalRepositoryImpl(
        RequestExecutor(ConcurrentInstanceCache(), Dispatchers.IO, ExecutionOptions()),
        ValueWithStatus(retrofit.create(PayoutApi::class.java), JsonDefaults.json),
        AppUtils(13),
        ResponseHandler(),
    )

    private fun balance(currency: String) = synchronized(server.state) {
        server.state.wallets.wallet(login, WalletBook.PERSONAL, currency)!!.balance
    }

    @Test
    fun receiveGivesANewAddressOfTheNetworkAndItsOnRampLink() = runBlocking {
        val wallet = synchronized(server.state) { server.state.wallets.wallet(login, WalletBook.PERSONAL, "USDT")!!.uuid }
        val repository = repository()

        val first = (repository.requestAddress(wallet, "TRC20") as Result2.Success).data.result!!
        val second = (repository.requestAddress(wallet, "TRC20") as Result2.Success).data.result!!
        assertTrue(first.address!!.matches(Regex("T[1-9A-HJ-NP-Za-km-z]{33}")))
        assertTrue(first.address != second.address)
        assertTrue((repository.requestAddress(wallet, "ERC20") as Result2.Success).data.result!!.address!!.startsWith("0x"))
        // a network the coin is not sent over is refused
        assertTrue(repository.requestAddress(wallet, "BTC") is Result2.Failed)

        val link = (repository.requestRampLink(wallet, "TRC20") as Result2.Success).data.result!!.url!!
        assertTrue(link, link.contains("address=${second.address}"))
    }

    @Test
    fun aCancelledWithdrawalGoesBackToTheWallet() = runBlocking {
        synchronized(server.state) { server.state.wallets.credit(login, WalletBook.PERSONAL, "ETH", BigDecimal("0.1")) }
        val api = retrofit.create(WalletPayoutApi::class.java)
        val to = "0x" + "ab".repeat(20)
        val request = WithdrawalCreateRequest(address = to, amount = "0.05", walletTypeFrom = "personal", currency = "ETH", network = "ERC20", isSubtract = false)

        val fees = api.calculatePayout(CommissionRequest(amount = "0.05", walletTypeFrom = "personal", currency = "ETH", network = "ERC20", address = to)).body()!!.fees!!
        assertEquals("0.00200000", fees.recommended?.commission)
        assertEquals("0.05000000", fees.recommended?.amount)
        assertEquals(422, api.validatePayoutAddress(PayoutAddressRequest("0x12", "ETH", "ERC20")).code())

        // created and confirmed as WithdrawalSummaryTest does through the view model
        val confirmation = api.createPayoutDetails(request).body()!!.items!!.single()
        val result = api.checkPayoutCode(CodeConfirmationRequest(listOf(ConfirmationEntry(confirmation.type, server.lastCodeFor(login)!!, confirmation.payload)))).body()!!.result!!
        assertEquals(BigDecimal("0.04800000"), balance("ETH"))

        assertEquals(200, api.cancelPayout(WithdrawalCancelRequest(result.transactionUuid)).code())
        assertEquals(BigDecimal("0.10000000"), balance("ETH"))
        // a cancelled withdrawal cannot be cancelled again
        assertEquals(422, api.cancelPayout(WithdrawalCancelRequest(result.transactionUuid)).code())
    }

    @Test
    fun aLargeWithdrawalIsLockedUntilTheTravelRuleAnswer() = runBlocking {
        synchronized(server.state) { server.state.wallets.credit(login, WalletBook.PERSONAL, "BTC", BigDecimal("1")) }
        val before = balance("BTC")
        val api = retrofit.create(WalletPayoutApi::class.java)
        val travelRule = retrofit.create(TravelRuleApi::class.java)
        val request = WithdrawalCreateRequest(address = "bc1q" + "x".repeat(38), amount = "0.5", walletTypeFrom = "personal", currency = "BTC", network = "BTC", isSubtract = true)
        val confirmation = api.createPayoutDetails(request).body()!!.items!!.single()
        val result = api.checkPayoutCode(CodeConfirmationRequest(listOf(ConfirmationEntry(confirmation.type, server.lastCodeFor(login)!!, confirmation.payload)))).body()!!.result!!
        assertEquals("lock", result.paymentStatus)
        assertEquals(before.subtract(BigDecimal("0.5")).setScale(8), balance("BTC"))

        val id = result.travelRuleId!!
        // the travel-rule repository as the component builds it (createTravelRuleRepository)
        val repository = ConvertRemoteSource(ValueWithStatus(travelRule, JsonDefaults.json), ResponseHandler())
        assertEquals(TravelRuleInputsModel(fullName = false, dateOfBirth = false, placeOfBirth = false, poiNumber = false), ResultUnwrapper(repository).unwrap())
        assertEquals(ApplicationStatus.AwaitingApplicantInfo, (repository.fetchByCode(id) as Result2.Success).data.status)
        val vasp = travelRule.searchVasps("1", "harbor").body()!!.result.items!!.single()
        // the travel-rule answer through its use case (SendTravelRuleDetails); the recipient's name is required
        val sendDetails = CardDetailsHandler(repository)
        suspend fun send(name: String) = sendDetails.execute(
            SendTravelRuleDetailsUseCaseData(id, name, "Oslo", "1990-01-02", "Wes Doe", null, null, "vasp", vasp.id), this,
        ).first { it !is Resource.ResourceState.Loading }
        assertEquals("The recipient's name is required.", (send("") as Resource.ResourceState.Failure).error)
        val status = (send("Ann Smith") as Resource.ResourceState.ResourceSuccess).data
        assertEquals(ApplicationStatus.Completed, status.status)
        assertEquals(ApprovalStatus.Approved, status.reviewAnswer)
        // the sender's name is now known; the birth details are still to be asked
        assertEquals(TravelRuleInputsModel(fullName = true, dateOfBirth = false, placeOfBirth = false, poiNumber = false), ResultUnwrapper(repository).unwrap())
        val transaction = synchronized(server.state) { server.state.wallets.transactions(login, WalletBook.PERSONAL).first() }
        assertEquals("pending", transaction.state)
    }

    @Test
    fun aCoinListingRequestNeedsTheCoinAndIsKept() = runBlocking {
        val repository = repository()
        val form = CoinFormRequest(recaptchaToken = "token", form = CoinFormRequest.Form(coin = "NEWC", blockchain = "Ethereum", hash = "0x" + "1".repeat(40)))

        assertTrue(repository.submitForm(form.copy(form = form.form!!.copy(coin = ""))) is Result2.Failed)
        val id = (repository.submitForm(form) as Result2.Success).data.result!!.single()
        assertEquals("NEWC", synchronized(server.state) { server.state.payouts.coinRequests.single { it.id == id }.coin })
    }
}
