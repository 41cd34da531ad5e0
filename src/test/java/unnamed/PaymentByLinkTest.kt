// Payment by link from the program's start: Business, a merchant, and the details page's "Payment
// by link" open the payment-by-link root graph (PayoutRoute) with PaymentByLinkScreen, its
// PaymentByLinkNavigator binding (HandlerRegistry) and PaymentByLinkViewModel from the component;
// the form shows its fields for the default payment type (static wallet) and its "Create payment"
// button, and the type selector's Invoice switches it to the invoice's amount and expiration time.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.belvirel.navigation.GraphContainer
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

    @Test fun theDetailsPageOpensThePaymentByLinkForm() {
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
        waitUntilShown("Payment currency")

        // the type selector's Invoice row switches the form to the invoice's fields
        rule.onNode(hasText("Invoice") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Amount to pay")
        waitUntilShown("Expiration time of the payment")
    }
}
