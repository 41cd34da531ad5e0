// A merchant's API integration from the program's start: Business, the merchants' "View all", the
// merchant's settings hub; its API integration card opens the overview graph (MerchantApiKeyScreen)
// with ApiIntegrationScreen on its ApiIntegrationNavigator binding and MerchantApiIntegrationViewModel
// from the component: the server's merchant id and payment key mask show; Regenerate asks the server
// (v1/merchant/payment/api-key/regenerate), the code dialog takes the code sent, and once it passes
// (.../regenerate/check-code) the server's payment secret is a new one.
package unnamed

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "h1000dp")
class MerchantApiIntegrationTest : RunningAppTest() {
    private val login = "ines${System.nanoTime()}@mail.test"
    private val shop = synchronized(server.state) {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        server.state.merchants.create(login, "Corner shop")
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

    @Test fun theApiIntegrationCardShowsTheKeysAndRegeneratesTheSecretWithTheCode() {
        val (uuid, mask, oldSecret) = synchronized(server.state) { Triple(shop.uuid, shop.apiKey.take(4) + "*".repeat(8) + shop.apiKey.takeLast(4), shop.secretKey) }
        openHub()
        waitUntilShown(mask)
        rule.onAllNodesWithText("API integration", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Merchant ID")
        waitUntilShown(uuid)
        waitUntilShown(mask)
        rule.onNode(hasText("Regenerate") and hasClickAction()).performClick()
        rule.waitUntil(30_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextInput(synchronized(server.state) { server.lastCodeFor(login)!! })
        rule.onNode(hasText("Confirm") and hasClickAction()).performClick()
        rule.waitUntil(30_000) { synchronized(server.state) { shop.secretKey != oldSecret } }
    }
}
