// Confirming a merchant's domain from the program's start: Business, the merchants' "View all", the
// merchant's settings hub; its "Confirm domain" opens the confirm-domain graph
// (SettingsMerchantConfirmDomainScreen) with MerchantConfirmDomainRoute on its
// MerchantConfirmDomainComponent binding and MerchantConfirmDomainViewModel from the component: the
// server's verification keys give the ways (v1/merchant/settings/verify-domain/keys); the meta tag way
// shows its tag, Check asks the server (.../check), which fetches the project's site (served here on
// 127.0.0.1 with the tag), and shows "Confirmed", and "Confirm domain" sends it
// for confirmation (.../confirm), which opens the success screen (SubmitSuccessScreens on the
// ConfirmDomainSuccessHandler binding) in its place; "OK, great" goes back to the settings hub.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MerchantConfirmDomainTest : MerchantHubTest("noor") {
    @Test fun theServersKeysAreCheckedAndTheDomainIsSentForConfirmation() {
        val tag = "<meta name=\"site-verification\" content=\"" + shop.uuid.replace("-", "") + "\">"
        val site = MockWebServer().apply { enqueue(MockResponse().setBody("<html><head>$tag</head></html>")) }
        synchronized(server.state) { shop.url = site.url("/").toString() }
        openHub()
        waitUntilShown("Confirm domain")
        rule.onAllNodesWithText("Confirm domain", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Using a meta tag on the site")
        rule.onAllNodesWithText("Using a meta tag on the site", useUnmergedTree = true)[0].performClick()
        waitUntilShown(tag)
        rule.onNode(hasText("Check") and hasClickAction()).performClick()
        waitUntilShown("Confirmed")
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Confirm domain") and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Confirm domain") and hasClickAction() and isEnabled()).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { synchronized(server.state) { shop.domainConfirmationType == "meta" } }
        waitUntilShown("Your merchant has been submitted for review")
        rule.onNode(hasText("OK, great") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Merchant settings")
        site.shutdown()
    }
}
