// A payment's details actions from the program's start, through the merchant's payment history
// (Business, a merchant, View all, a payment): the first debit of a recurring payment, underpaid (a
// customer withdrew 20 of its 30 USDT to its address through the app's WalletPayoutApi) and waiting for
// the rest (payment_status wrong_amount_waiting), offers Cancel payments and Invoice has been paid. Cancel payments asks the server (v1/user/recurrence/cancel) for the code it sends; once
// the code passes (check-code-cancel) the recurrence is cancelled and the refreshed details no longer
// offer it (a wrong code gets the server's refusal). Invoice has been paid marks it paid on the server
// (v1/merchant/payment/mark-as-paid) and the open details, refreshed, offer Refund instead.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.belvirel.navigation.GraphContainer
import java.math.BigDecimal
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import stubs.server.DepositAddress
import stubs.server.MerchantPayment
import stubs.server.MerchantRecurrence
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PaymentDetailsActionsTest : RunningAppTest() {
    private val login = "nika${System.nanoTime()}@mail.test"
    private val payment: MerchantPayment

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        payment = synchronized(server.state) {
            val book = server.state.merchants
            val shop = book.create(login, "Book stall").also { it.projectStatus = "active" }
            val now = ZonedDateTime.now(ZoneOffset.UTC)
            val recurrence = MerchantRecurrence("r-1", shop, "Monthly box", "R-1", BigDecimal("30"), "USDT", "monthly", null, now)
            book.recurrences += recurrence
            MerchantPayment("p-r-1", shop, "R-1", BigDecimal("30"), "USDT", "TRC20", null, now, recurrence)
                .also { it.address = DepositAddress(login, "p-r-1", "TRC20", "T" + "a".repeat(33), null); book.payments += it }
        }
        // a customer sends 20 USDT to the debit's address (a withdrawal confirmed with its code)
        val payer = "payer${System.nanoTime()}@mail.test"
        val api = signedInRetrofit(server, payer, "payer_tokens").create(WalletPayoutApi::class.java)
        synchronized(server.state) { server.state.accounts.getValue(payer).kycStatus = "approved" }
        runBlocking {
            val asked = api.createPayoutDetails(WithdrawalCreateRequest("T" + "a".repeat(33), "20", "personal", "USDT", false, "TRC20")).body()!!.items!!.single()
            api.checkPayoutCode(CodeConfirmationRequest(listOf(ConfirmationEntry(asked.type, server.lastCodeFor(payer)!!, asked.payload))))
        }
        assertEquals("20", synchronized(server.state) { server.state.wallets.wallet(login, WalletBook.MERCHANT, "USDT")!!.balance.stripTrailingZeros().toPlainString() })
    }

    private fun shown(text: String) = rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test fun aRecurringDebitIsCancelledWithTheCodeAndMarkedPaid() {
        openMerchant("Book stall")
        waitUntilShown("R-1")
        rule.onNode(hasText("View all") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Filter")
        rule.waitUntil(30_000) { shown("R-1") && !shown("Last payments") }
        rule.onNode(hasText("R-1") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Invoice has been paid")
        waitUntilShown("Cancel payments")

        // the cancel asks for the code the server sent
        val fields = rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size
        rule.onNode(hasText("Cancel payments") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size > fields }
        // a wrong code gets the server's error; the right one cancels
        val code = server.lastCodeFor(login)!!
        rule.onAllNodes(hasSetTextAction())[fields].performTextInput(if (code == "000000") "111111" else "000000")
        rule.onNode(hasText("Confirm") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("The code is invalid.")
        rule.onAllNodes(hasSetTextAction())[fields].performTextReplacement(code)
        rule.onNode(hasText("Confirm") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { synchronized(server.state) { payment.recurrence!!.status == "cancel_by_merchant" } }
        // the details, refreshed from the server, no longer offer it
        rule.waitUntil(30_000) { !shown("Cancel payments") && shown("Invoice has been paid") }

        rule.onNode(hasText("Invoice has been paid") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { synchronized(server.state) { payment.status == "paid" } }
        waitUntilShown("Invoice was marked as paid")
        // the open details, refreshed from the server, offer Refund in its place
        rule.waitUntil(30_000) { !shown("Invoice has been paid") && shown("Refund") }
    }
}
