// A merchant's API integration from the program's start: Business, the merchants' "View all", the
// merchant's settings hub; its API integration card opens the overview graph (MerchantApiKeyScreen)
// with ApiIntegrationScreen on its ApiIntegrationNavigator binding and MerchantApiIntegrationViewModel
// from the component: the server's merchant id, payment key mask and the account's payout key mask show; Regenerate asks the server
// (v1/merchant/payment/api-key/regenerate), the code dialog takes the code sent, and once it passes
// (.../regenerate/check-code) the server's payment secret is a new one.
package unnamed

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Whitelists

@RunWith(RobolectricTestRunner::class)
class MerchantApiIntegrationTest : MerchantHubTest("ines") {
    @Test fun theApiIntegrationCardShowsTheKeysAndRegeneratesTheSecretWithTheCode() {
        val (uuid, mask, oldSecret) = synchronized(server.state) { Triple(shop.uuid, shop.apiKey.take(4) + "*".repeat(8) + shop.apiKey.takeLast(4), shop.secretKey) }
        // the account has a payout API key: its mask shows on its own card
        synchronized(server.state) { server.state.whitelists.getOrPut(login) { Whitelists() }.payoutToken = "pk-1234-abcd-5678" }
        openHub()
        waitUntilShown(mask)
        rule.onAllNodesWithText("API integration", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Merchant ID")
        waitUntilShown(uuid)
        waitUntilShown(mask)
        waitUntilShown("pk-1********5678")
        rule.onAllNodes(hasText("Regenerate") and hasClickAction())[0].performClick()
        refuseWrongCode(login, "Enter the code from the email")
        rule.waitUntil(30_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextInput(synchronized(server.state) { server.lastCodeFor(login)!! })
        rule.onNode(hasText("Confirm") and hasClickAction()).performClick()
        rule.waitUntil(30_000) { synchronized(server.state) { shop.secretKey != oldSecret } }
    }
}
