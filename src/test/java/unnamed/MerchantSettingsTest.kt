// The merchant settings hub from the program's start: Business, the merchants' "View all", then a
// merchant of the list opens the merchant settings graph (registered in the merchants graph,
// MerchantRoute) with MerchantSettingsScreen on its MerchantSettingsRouter binding; its general
// settings tab (SettingsRoute, MerchantSettingsViewModel from the component) shows the merchant's
// rate source from the server. The Branding tab (MerchantBrandingViewModel, over MerchantBrandingRepository)
// shows the store name the server keeps; switching branding off saves it to the server and the store
// name goes. The accuracy card opens the payment accuracy graph (SettingsMerchantRoute, the
// PaymentAccuracyListener binding, PaymentAccuracyViewModel); the slider starts at the server's
// accuracy, Apply saves the new one (v1/merchant/accuracy-payment) and the hub shows it again.
// The store name's edit icon, and switching branding on for a merchant without a brand, open the
// brand changing screen (BrandChangingRoute on the MerchantBrandChangingHandler binding,
// BrandChangingViewModel); Apply saves the name and the picked SVG logo
// (v1/merchant/settings/branding/set) and goes back to the hub, which shows the new name.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performSemanticsAction
import com.belvirel.navigation.GraphContainer
import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A new user with the merchant "Corner shop" on the server, signed in on the tabs; [openHub] goes
 * Business -> the merchants' "View all" -> the merchant: its settings hub. The class runs on a taller
 * screen: the settings' forms keep their buttons below the default one's fold.
 */
@Config(sdk = [35], qualifiers = "h1000dp")
abstract class MerchantHubTest(name: String) : RunningAppTest() {
    protected val login = "$name${System.nanoTime()}@mail.test"
    protected val shop = synchronized(server.state) {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        server.state.merchants.create(login, "Corner shop")
    }

    protected fun openHub() {
        openFromOverview("Business")
        waitUntilShown("Corner shop")
        // the business page's; on this taller screen the personal page's "View all" is composed too
        val viewAll = rule.onAllNodesWithText("View all", useUnmergedTree = true)
        viewAll[(0 until viewAll.fetchSemanticsNodes().size).first { viewAll[it].isDisplayed() }].performClick()
        rule.waitUntil(30_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        waitUntilShown("Corner shop")
        rule.onAllNodesWithText("Corner shop", useUnmergedTree = true)[0].performClick()
    }
}

// one height for the whole class (MerchantHubTest's): after a test on another height the next test's
// merchants list does not show
@RunWith(RobolectricTestRunner::class)
class MerchantSettingsTest : MerchantHubTest("mira") {

    private fun shown(text: String) = rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()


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
        // the slider screen's own figure over the slider: the hub's "Accuracy: 0.2%" is still composed
        // at first, and a slider moved before the server's accuracy loads is reset by it
        waitUntilShown("0.20%")
        waitUntilShown("Apply")
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
        waitUntilShown("Accuracy: 0.5%")
        rule.onAllNodesWithText("Apply", useUnmergedTree = true)[0].performClick()
        rule.waitUntil(30_000) { synchronized(server.state) { shop.accuracyPaymentPercent == "0.5" } }
        waitUntilShown("Merchant settings")
        waitUntilShown("Accuracy: 0.5%")
    }

    /** Types [name] as the store name, applies, and waits for the hub to show it again. */
    private fun applyStoreName(name: String) {
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement(name)
        rule.onAllNodesWithText("Apply", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Merchant settings")
        waitUntilShown(name)
    }

    @Test fun theStoreNamesEditIconOpensBrandChangingAndApplySavesTheName() {
        synchronized(server.state) {
            shop.brandingEnabled = true
            shop.brandName = "Corner Deli"
            shop.iconDefault = "logo.svg"
        }
        openHub()
        waitUntilShown("Branding")
        rule.onAllNodesWithText("Branding", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Corner Deli")
        // the edit icon: the only clickable beside the store name that is neither the switch nor a button
        val editIcon = hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role) and hasAnySibling(hasText("Corner Deli"))
        rule.onNode(editIcon, useUnmergedTree = true).performClick()
        waitUntilShown("Merchant branding")
        applyStoreName("Deli Two")
        synchronized(server.state) { check(shop.brandName == "Deli Two" && shop.iconDefault == "logo.svg") }
    }

    @Test fun switchingBrandingOnWithoutABrandOpensBrandChangingAndSavesThePickedLogo() {
        val logo = File(rule.activity.filesDir, "logo.svg").apply {
            writeText("""<svg xmlns="http://www.w3.org/2000/svg" width="24" height="24"><rect width="24" height="24"/></svg>""")
        }
        openHub()
        waitUntilShown("Branding")
        rule.onAllNodesWithText("Branding", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Upload a logo and set the store name")
        rule.onNode(isToggleable()).performClick()
        waitUntilShown("Merchant branding")
        val logoCard = hasClickAction() and !hasSetTextAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role) and hasAnySibling(hasText("Both themes"))
        rule.onNode(logoCard, useUnmergedTree = true).performClick()
        rule.runOnIdle {
            val picker = shadowOf(rule.activity).nextStartedActivityForResult
            shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(logo)))
        }
        applyStoreName("Corner Deli")
        synchronized(server.state) { check(shop.brandingEnabled && shop.iconDefault != null) }
    }
}
