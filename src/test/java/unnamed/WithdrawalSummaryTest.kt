// Withdrawal summary and confirm: WithdrawalSummaryViewModel as the component provides it
// (ServiceModule) takes the withdrawal the form sent, creates it on the stub server through
// CoroutineApiClient over WalletPayoutApi, and sends the code the server issued; a wrong code is
// refused, the right one lowers the balance and the result screen follows.
package unnamed

import com.belvirel.corenavigation.Screen
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WithdrawalSummaryTest {
    private val server = StubServer().start().also { it.exportSystemProperties() }
    private val login = "wes@mail.test"

    @After
    fun stop() = server.stop()

    private fun balance() = synchronized(server.state) { server.state.wallets.wallet(login, WalletBook.PERSONAL, "ETH")!!.balance }

    @Test
    fun theWithdrawalIsDebitedOnceItsCodePasses() {
        val viewModel = signedInComponent(server, login).viewModel(WithdrawalSummaryViewModel::class.java)
        // withdrawals need a verified identity
        synchronized(server.state) { server.state.accounts.getValue(login).kycStatus = "approved" }
        synchronized(server.state) { server.state.wallets.credit(login, WalletBook.PERSONAL, "ETH", BigDecimal("0.1")) }

        // the withdrawal as the form sends it: 0.05 ETH over ERC20, the fee on top, with a comment
        val commission = Screen.WithdrawalSummary.Commission("RECOMMENDED", "0.002", "0.05", "0.052", null, false)
        viewModel.handle(WithdrawalSummaryEvent.ConfigEvent(Screen.WithdrawalSummary(
            null, "ETH", 8, "ERC20", "Ethereum", "Ethereum (ERC20)", "0x" + "ab".repeat(20), false, false,
            "0.05", "Rent", true, commission, true, WalletBook.PERSONAL, null, null, 60,
        )))
        viewModel.onConfirm()
        val confirmation = awaitOnMain { viewModel.confirmations.value.singleOrNull() }
        assertEquals(RequestKey.EMAIL, confirmation.type)

        // a wrong code is refused with the server's message
        assertEquals(false, runBlocking { viewModel.onConfirmClick(listOf(BatchItem(confirmation.type?.value, "000000x", confirmation.payload))) }.isNullOrEmpty())
        assertEquals(BigDecimal("0.1"), balance())

        assertEquals(null, runBlocking { viewModel.onConfirmClick(listOf(BatchItem(confirmation.type?.value, server.lastCodeFor(login)!!, confirmation.payload))) })
        assertEquals(emptyList<ConfirmResult>(), viewModel.confirmations.value)
        val finish = runBlocking { viewModel.effectFlow.first() } as WithdrawalSummaryEffect.Finish
        assertEquals("pending", finish.result.mode)
        assertEquals(BigDecimal("0.04800000"), balance())
        // the withdrawal's transaction carries the sender's comment
        assertEquals("Rent", synchronized(server.state) { server.state.wallets.transactions(login, WalletBook.PERSONAL).first().comment })
    }

    @Test
    fun anExpiredFeeIsCalculatedAgainOnTheServer() {
        val viewModel = signedInComponent(server, login).viewModel(WithdrawalSummaryViewModel::class.java)
        synchronized(server.state) { server.state.wallets.credit(login, WalletBook.PERSONAL, "ETH", BigDecimal("0.1")) }
        // the fee the form computed has run out: confirming waits for a new one
        val commission = Screen.WithdrawalSummary.Commission("RECOMMENDED", "0.001", "0.05", "0.051", null, false)
        viewModel.handle(WithdrawalSummaryEvent.ConfigEvent(Screen.WithdrawalSummary(
            null, "ETH", 8, "ERC20", "Ethereum", "Ethereum (ERC20)", "0x" + "ab".repeat(20), false, false,
            "0.05", null, true, commission, true, WalletBook.PERSONAL, null, null, 0,
        )))
        assertEquals(false, viewModel.state.value.isCommissionValid)

        viewModel.onRefreshCommission()
        val state = awaitOnMain { viewModel.state.value.takeIf { it.isCommissionValid } }
        assertEquals("0.00200000", state.commission.amount)
        assertEquals("0.052", state.totalAmount)
        assertTrue(viewModel.fee.value in 50L..60L)
    }
}
