// Payment by link from the program's start: Business, a merchant, and the details page's "Payment
// by link" open the payment-by-link root graph (PayoutRoute) with PaymentByLinkScreen, its
// PaymentByLinkNavigator binding (HandlerRegistry) and PaymentByLinkViewModel from the component;
// the form shows its fields for the default payment type (static wallet) and its "Create payment"
// button, and the type selector's Invoice switches it to the invoice's amount and expiration time.
// An invoice: the amount's currency comes from the currency picker (DialogHost's
// PaymentCurrencySelection, PaymentCurrencySelectionViewModel over v1/merchant/payment/currencies),
// Create payment makes it on the server, and the QR screen shows the server's link.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.belvirel.navigation.GraphContainer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PaymentByLinkTest : RunningAppTest() {
    init {
        signInRunningApp(server, "lina@mail.test", GraphContainer.TabsGraph)
        synchronized(server.state) {
            server.state.merchants.create("lina@mail.test", "Tea house").also { it.projectStatus = "active" }
        }
    }

    private fun openTheForm() {
        waitUntilShown("Total funds", substring = true)
        rule.onAllNodesWithText("Business", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Tea house")
        rule.onAllNodesWithText("Tea house", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Last payments")
        rule.waitUntil(30_000) {
            rule.onAllNodes(hasText("Payment by link") and hasClickAction()).fetchSemanticsNodes()
                .any { node -> node.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Disabled) { null } == null }
        }
        rule.onNode(hasText("Payment by link") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Create payment")
    }

    @Test fun theDetailsPageOpensThePaymentByLinkForm() {
        openTheForm()
        waitUntilShown("Payment currency")

        // the type selector's Invoice row switches the form to the invoice's fields
        rule.onNode(hasText("Invoice") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Amount to pay")
        waitUntilShown("Expiration time of the payment")
    }

    @Test fun anInvoiceShowsTheServersLinkOnItsQrCodeScreen() {
        openTheForm()
        rule.onNode(hasText("Invoice") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Amount to pay")
        rule.onNode(hasText("Select currency") and hasClickAction() and isEnabled()).performSemanticsAction(SemanticsActions.OnClick)
        // the picker lists the server's currencies; the chosen one closes it and goes to the amount
        waitUntilShown("USDT")
        rule.onNode(hasText("USDT") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Amount to pay").fetchSemanticsNodes().isNotEmpty() &&
            rule.onAllNodes(hasText("USDT") and hasClickAction()).fetchSemanticsNodes().size == 1 }
        rule.onAllNodes(hasSetTextAction() and isEnabled())[0].performTextInput("25")
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Create payment") and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Create payment") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

        waitUntilShown("Invoice created")
        val payment = synchronized(server.state) { server.state.merchants.payments.single() }
        assertEquals("25", payment.amount.toPlainString())
        assertEquals("USDT", payment.currency)
        waitUntilShown("https://pay.stub/${payment.uuid}")
    }
}
