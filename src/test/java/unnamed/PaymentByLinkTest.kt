// Payment by link from the program's start: Business, a merchant, and the details page's "Payment
// by link" open the payment-by-link root graph (PayoutRoute) with PaymentByLinkScreen, its
// PaymentByLinkNavigator binding (HandlerRegistry) and PaymentByLinkViewModel from the component;
// the form shows its fields for the default payment type (static wallet) and its "Create payment"
// button, and the type selector's Invoice switches it to the invoice's amount and expiration time.
// An invoice: the amount's currency comes from the currency picker (DialogHost's
// PaymentCurrencySelection, PaymentCurrencySelectionViewModel over v1/merchant/payment/currencies),
// Create payment makes it on the server, and the QR screen shows the server's link (its payment page,
// naming the address to pay to).
// A static wallet: its currency from the picker (crypto only), one of that currency's networks from
// the network list, and the server's new address's link on the QR screen. A recurring payment: the
// amount's currency opens the name; the server keeps the recurrence, whose first debit joins the
// merchant's payments, and the QR screen shows its link.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithText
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
        openMerchant("Tea house")
        waitUntilShown("Last payments")
        rule.waitUntil(30_000) {
            rule.onAllNodes(hasText("Payment by link") and hasClickAction()).fetchSemanticsNodes()
                .any { node -> node.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Disabled) { null } == null }
        }
        rule.onNode(hasText("Payment by link") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Create payment")
    }

    /** The amount's currency from the picker: the server's currencies, fiat first and then crypto on its tab. */
    private fun pickTheAmountsCurrency(code: String) {
        rule.onNode(hasText("Select currency") and hasClickAction() and isEnabled()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Cryptocurrency")
        rule.onNode(hasText("Cryptocurrency") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown(code)
        rule.onNode(hasText(code) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        // the chosen one closes the picker and goes to the amount
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Amount to pay").fetchSemanticsNodes().isNotEmpty() &&
            rule.onAllNodes(hasText(code) and hasClickAction()).fetchSemanticsNodes().size == 1 }
    }

    @Test fun anInvoiceShowsTheServersLinkOnItsQrCodeScreen() {
        openTheForm()
        waitUntilShown("Payment currency")
        // the type selector's Invoice row switches the form to the invoice's fields
        rule.onNode(hasText("Invoice") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Amount to pay")
        waitUntilShown("Expiration time of the payment")
        pickTheAmountsCurrency("USDT")
        rule.onAllNodes(hasSetTextAction() and isEnabled())[0].performTextInput("25")
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Create payment") and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Create payment") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

        waitUntilShown("Invoice created")
        val payment = synchronized(server.state) { server.state.merchants.payments.single { it.recurrence == null } }
        assertEquals("25", payment.amount.toPlainString())
        assertEquals("USDT", payment.currency)
        // its payment page names the address on the currency's first network (none was chosen)
        waitUntilShown("https://pay.stub/${payment.uuid}?network=TRC20&address=${synchronized(server.state) { payment.address!!.address }}")
    }

    @Test fun anAmountTypedBeforeItsCurrencyOpensThePaymentCurrency() {
        openTheForm()
        waitUntilShown("Payment currency")
        rule.onNode(hasText("Invoice") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Expiration time of the payment")
        // the amount first, then its currency: the payment currency opens as it does the other way round
        rule.onAllNodes(hasSetTextAction() and isEnabled())[0].performTextInput("25")
        pickTheAmountsCurrency("USDT")
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Payment currency") and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        // back on the merchant's page, with nothing made on the server
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitUntilShown("Last payments")
    }

    @Test fun aStaticWalletShowsItsNewAddresssLinkOnItsQrCodeScreen() {
        openTheForm()
        rule.onNode(hasText("Static wallet") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        // the type selector's Static wallet opens the currency, which the default form keeps closed
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Select currency") and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Select currency") and hasClickAction() and isEnabled()).performSemanticsAction(SemanticsActions.OnClick)
        // only crypto is offered: one page, no tabs
        waitUntilShown("USDT")
        rule.onNode(hasText("USDT") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        // USDT's networks on the server: TRC20 and ERC20; the network is needed before Create payment
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Select network") and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0, rule.onAllNodes(hasText("Create payment") and hasClickAction() and isEnabled()).fetchSemanticsNodes().size)
        rule.onNode(hasText("Select network") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("ERC20")
        rule.onNode(hasText("TRC20") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Create payment") and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Create payment") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

        waitUntilShown("Static wallet created")
        val wallet = synchronized(server.state) { server.state.merchants.staticWallets.single { it.merchant.login == "lina@mail.test" } }
        assertEquals("USDT", wallet.currency)
        assertEquals("TRC20", wallet.network)
        waitUntilShown("https://pay.stub/wallet/${wallet.uuid}")
    }

    @Test fun aRecurringPaymentShowsItsLinkOnItsQrCodeScreen() {
        openTheForm()
        rule.onNode(hasText("Recurring payment") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Name of payment")
        pickTheAmountsCurrency("USDT")
        // the amount, then the name its currency opened
        rule.onAllNodes(hasSetTextAction() and isEnabled())[0].performTextInput("12")
        rule.waitUntil(30_000) { rule.onAllNodes(hasSetTextAction() and isEnabled()).fetchSemanticsNodes().size >= 2 }
        rule.onAllNodes(hasSetTextAction() and isEnabled())[1].performTextInput("Tea club")
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Create payment") and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Create payment") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

        waitUntilShown("Recurring payment created")
        val recurrence = synchronized(server.state) { server.state.merchants.recurrences.single { it.merchant.login == "lina@mail.test" } }
        assertEquals("Tea club", recurrence.name)
        assertEquals("12", recurrence.amount.toPlainString())
        assertEquals("weekly", recurrence.period)
        // its first debit is among the merchant's payments
        synchronized(server.state) { server.state.merchants.payments.single { it.recurrence === recurrence } }
        waitUntilShown("https://pay.stub/recurrence/${recurrence.uuid}")
    }
}
