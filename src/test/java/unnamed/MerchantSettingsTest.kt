// The merchant settings hub from the program's start: Business, the merchants' "View all", then a
// merchant of the list opens the merchant settings graph (registered in the merchants graph,
// MerchantRoute) with MerchantSettingsScreen on its MerchantSettingsRouter binding; its general
// settings tab (SettingsRoute, MerchantSettingsViewModel from the component) shows the merchant's
// rate source from the server. The Branding tab (MerchantSettingsViewModel2, over ApiRepository2)
// shows the store name the server keeps; switching branding off saves it to the server and the store
// name goes. The accuracy card opens the payment accuracy graph (SettingsMerchantRoute, the
// PaymentAccuracyListener binding, PaymentAccuracyViewModel); the slider starts at the server's
// accuracy, Apply saves the new one (v1/merchant/accuracy-payment) and the hub shows it again.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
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
class MerchantSettingsTest : RunningAppTest() {
    private val login = "mira${System.nanoTime()}@mail.test"
    private val shop = synchronized(server.state) {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        server.state.merchants.create(login, "Corner shop")
    }

    private fun shown(text: String) = rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** Business -> the merchants' "View all" -> the merchant: its settings hub. */
    private fun openHub() {
        waitUntilShown("Total funds")
        rule.onAllNodesWithText("Business", useUnmergedTree = true)[0].performClick()
        waitUntilShown("View all")
        rule.onAllNodesWithText("View all", useUnmergedTree = true)[0].performClick()
        rule.waitUntil(30_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        waitUntilShown("Corner shop")
        rule.onAllNodesWithText("Corner shop", useUnmergedTree = true)[0].performClick()
    }

    @Test fun aMerchantOfTheListOpensItsSettingsFromTheServer() {
        synchronized(server.state) { shop.courseSourceName = "Kraken" }
        openHub()
        waitUntilShown("Merchant settings")
        waitUntilShown("Kraken")
    }

    @Test fun theBrandingTabShowsTheServersBrandAndSwitchesItOff() {
        synchronized(server.state) {
            shop.brandingEnabled = true
            shop.brandName = "Corner Deli"
        }
        openHub()
        waitUntilShown("Branding")
        rule.onAllNodesWithText("Branding", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Corner Deli")
        rule.onNode(isToggleable()).performClick()
        rule.waitUntil(30_000) { synchronized(server.state) { !shop.brandingEnabled } && !shown("Corner Deli") }
    }

    @Test fun theAccuracySliderStartsAtTheServersAndApplySavesIt() {
        synchronized(server.state) { shop.accuracyPaymentPercent = "0.2" }
        openHub()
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
