// Confirming a merchant's domain from the program's start: Business, the merchants' "View all", the
// merchant's settings hub; its "Confirm domain" opens the confirm-domain graph
// (SettingsMerchantConfirmDomainScreen) with MerchantConfirmDomainRoute on its
// MerchantConfirmDomainComponent binding and MerchantConfirmDomainViewModel from the component: the
// server's verification keys give the ways (v1/merchant/settings/verify-domain/keys); DNS shows its
// record, Check asks the server (.../check) and shows "Confirmed", and "Confirm domain" sends it
// for confirmation (.../confirm), which closes the screen.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "h1000dp")
class MerchantConfirmDomainTest : RunningAppTest() {
    private val login = "noor${System.nanoTime()}@mail.test"
    private val shop = synchronized(server.state) {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        server.state.merchants.create(login, "Corner shop").apply { url = "https://corner.example" }
    }

    /** Business -> the merchants' "View all" -> the merchant: its settings hub. */
    private fun openHub() {
        waitUntilShown("Total funds")
        rule.onAllNodesWithText("Business", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Corner shop")
        val viewAll = rule.onAllNodesWithText("View all", useUnmergedTree = true)
        viewAll[(0 until viewAll.fetchSemanticsNodes().size).first { viewAll[it].isDisplayed() }].performClick()
        rule.waitUntil(30_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        waitUntilShown("Corner shop")
        rule.onAllNodesWithText("Corner shop", useUnmergedTree = true)[0].performClick()
    }

    @Test fun theServersKeysAreCheckedAndTheDomainIsSentForConfirmation() {
        val record = synchronized(server.state) { shop.domainKeyFound = true; "site-verification=" + shop.uuid.replace("-", "") }
        openHub()
        waitUntilShown("Confirm domain")
        rule.onAllNodesWithText("Confirm domain", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Using DNS")
        rule.onAllNodesWithText("Using DNS", useUnmergedTree = true)[0].performClick()
        waitUntilShown(record)
        rule.onNode(hasText("Check") and hasClickAction()).performClick()
        waitUntilShown("Confirmed")
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Confirm domain") and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Confirm domain") and hasClickAction() and isEnabled()).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { synchronized(server.state) { shop.domainConfirmationType == "dns" } }
        waitUntilShown("Merchant settings")
    }
}
