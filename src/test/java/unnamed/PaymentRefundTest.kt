// A paid invoice refunded from the program's start, through the merchant's page (Business, a merchant,
// a payment): its details sheet offers Refund (the server marks a paid invoice is_refundable), which opens
// the refund form; its Refund waits for an address, then sends the form (here the other-amount type, 5 of
// the 12) to v1/merchant/payment/refund and asks for the code the server sends; a wrong code gets the
// server's error, the right one (refund/check-code) takes the amount back out of the business wallet
// (with the network's fee, which the form's switch has the business pay),
// refunds the invoice and tells so, and the refreshed details no longer offer it.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.belvirel.navigation.GraphContainer
import java.math.BigDecimal
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.DepositAddress
import stubs.server.MerchantPayment
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PaymentRefundTest : RunningAppTest() {
    private val login = "lena${System.nanoTime()}@mail.test"
    private val payment: MerchantPayment

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        payment = synchronized(server.state) {
            val book = server.state.merchants
            val shop = book.create(login, "Tea house").also { it.projectStatus = "active" }
            // made without a network choice: its address (the one its payment page names) is on TRC20
            MerchantPayment("p-i-1", shop, "I-1", BigDecimal("12"), "USDT", null, null, ZonedDateTime.now(ZoneOffset.UTC))
                .also { it.address = DepositAddress(login, "p-i-1", "TRC20", "T" + "i".repeat(33), null) }
                .also { it.status = "paid"; book.payments += it }
                .also { server.state.wallets.credit(login, WalletBook.MERCHANT, "USDT", BigDecimal("20")) }
        }
    }

    private fun refundButtons() = rule.onAllNodes(hasText("Refund") and hasClickAction()).fetchSemanticsNodes().size

    @Test fun aPaidInvoiceIsRefundedWithTheCode() {
        openMerchant("Tea house")
        waitUntilShown("I-1")
        rule.onNode(hasText("I-1") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { refundButtons() == 1 }

        // Refund opens the form: its Refund waits for the address; the other-amount type takes a typed amount
        rule.onNode(hasText("Refund") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Enter address")
        rule.onNode(hasText("Refund") and hasClickAction() and isNotEnabled()).assertExists()
        rule.onNode(hasText("Full amount") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Other amount")
        rule.onNode(hasText("Other amount") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { rule.onAllNodes(hasSetTextAction() and hasText("0.00 - 12.00")).fetchSemanticsNodes().size == 1 }
        rule.onNode(hasSetTextAction() and hasText("0.00 - 12.00")).performTextInput("5")
        rule.onNode(hasSetTextAction() and hasText("Enter address")).performTextInput("TXrefund0address")
        // the business balance pays the network's fee (1 USDT over TRC20) on top of the refund
        rule.onNode(isToggleable()).performSemanticsAction(SemanticsActions.OnClick)
        val fields = rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size
        // the form's Refund, in the sheet over the details
        rule.onAllNodes(hasText("Refund") and hasClickAction() and isEnabled())[1].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size > fields }
        // a wrong code gets the server's error; the right one refunds
        val code = server.lastCodeFor(login)!!
        // the code sheet's field: the text field besides the form's two
        val codeField = hasSetTextAction() and !hasText("TXrefund0address") and !hasText("5")
        rule.onNode(codeField).performTextInput(if (code == "000000") "111111" else "000000")
        rule.onNode(hasText("Confirm") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("The code is invalid.")
        rule.onNode(codeField).performTextReplacement(code)
        rule.onNode(hasText("Confirm") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { synchronized(server.state) { payment.status == "refund" } }
        assertEquals("14", synchronized(server.state) { server.state.wallets.wallet(login, WalletBook.MERCHANT, "USDT")!!.balance }.stripTrailingZeros().toPlainString())
        // the details, refreshed from the server, no longer offer it
        rule.waitUntil(30_000) { refundButtons() == 0 }
        waitUntilShown("Refund sent successfully")
    }
}
