// A paid invoice refunded from the program's start, through the merchant's page (Business, a merchant,
// a payment): its details sheet offers Refund (the server marks a paid invoice is_refundable); Refund,
// confirmed, asks the server (v1/merchant/payment/refund) for the code it sends; once the code passes
// (refund/check-code) the invoice is refunded on the server and the refreshed details no longer offer it.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.belvirel.navigation.GraphContainer
import java.math.BigDecimal
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.MerchantPayment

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
            MerchantPayment("p-i-1", shop, "I-1", BigDecimal("12"), "USDT", "TRC20", null, ZonedDateTime.now(ZoneOffset.UTC))
                .also { it.status = "paid"; book.payments += it }
        }
    }

    private fun refundButtons() = rule.onAllNodes(hasText("Refund") and hasClickAction()).fetchSemanticsNodes().size

    @Test fun aPaidInvoiceIsRefundedWithTheCode() {
        waitUntilShown("Total funds", substring = true)
        rule.onAllNodesWithText("Business", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Tea house")
        rule.onAllNodesWithText("Tea house", useUnmergedTree = true)[0].performClick()
        waitUntilShown("I-1")
        rule.onNode(hasText("I-1") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { refundButtons() == 1 }

        // Refund, then the dialog's Refund, asks for the code the server sent
        val fields = rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size
        rule.onNode(hasText("Refund") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { refundButtons() == 2 }
        // the dialog's Refund, beside its Cancel
        rule.onNode(hasText("Refund") and hasClickAction() and hasAnySibling(hasText("Cancel"))).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size > fields }
        rule.onAllNodes(hasSetTextAction())[fields].performTextInput(server.lastCodeFor(login)!!)
        rule.onNode(hasText("Confirm") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { synchronized(server.state) { payment.status == "refund" } }
        // the details, refreshed from the server, no longer offer it
        rule.waitUntil(30_000) { refundButtons() == 0 }
        waitUntilShown("Refund sent successfully")
    }
}
