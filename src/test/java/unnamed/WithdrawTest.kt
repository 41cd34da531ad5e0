// A large withdrawal against the stub server, through ConvertRemoteSource (the travel-rule repository)
// and the app's WalletPayoutApi and TravelRuleApi (Retrofit as the component builds it, with the
// app's AuthInterceptor and token store): it stays locked until the travel-rule answer, which its
// use case sends. (Receive, cancel and the coin listing run from the program's start: GenerateAddressTest,
// ReceiveViaRampTest, SendTest, TransactionCancelTest, RequestCoinTest.)
package unnamed

import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

    private fun balance(currency: String) = synchronized(server.state) {
        server.state.wallets.wallet(login, WalletBook.PERSONAL, currency)!!.balance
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
}
