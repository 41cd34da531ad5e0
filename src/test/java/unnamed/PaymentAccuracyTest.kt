// The payment accuracy from the program's start: a merchant of the merchants list opens the settings
// hub, whose accuracy card opens the payment accuracy graph (SettingsMerchantRoute, the
// PaymentAccuracyListener binding, PaymentAccuracyViewModel from the component); the slider starts
// at the server's accuracy, Apply saves the new one (v1/merchant/accuracy-payment) and the hub shows
// it again.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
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
class PaymentAccuracyTest : RunningAppTest() {
    private val shop = synchronized(server.state) {
        signInRunningApp(server, "paola@mail.test", GraphContainer.TabsGraph)
        server.state.merchants.create("paola@mail.test", "Corner shop").also { it.accuracyPaymentPercent = "0.2" }
    }

    @Test fun theAccuracySliderStartsAtTheServersAndApplySavesIt() {
        waitUntilShown("Total funds")
        rule.onAllNodesWithText("Business", useUnmergedTree = true)[0].performClick()
        waitUntilShown("View all")
        rule.onAllNodesWithText("View all", useUnmergedTree = true)[0].performClick()
        rule.waitUntil(30_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        waitUntilShown("Corner shop")
        rule.onAllNodesWithText("Corner shop", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Accuracy: 0.2%")
        rule.onAllNodesWithText("Payments accuracy", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Accuracy: 0.2%")
        waitUntilShown("Apply")
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
        waitUntilShown("Accuracy: 0.5%")
        rule.onAllNodesWithText("Apply", useUnmergedTree = true)[0].performClick()
        rule.waitUntil(30_000) { synchronized(server.state) { shop.accuracyPaymentPercent == "0.5" } }
        waitUntilShown("Merchant settings")
        waitUntilShown("Accuracy: 0.5%")
    }
}
