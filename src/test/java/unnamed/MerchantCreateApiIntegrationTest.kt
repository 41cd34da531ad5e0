// Creating a merchant's API integration project from the program's start: Business, the merchants'
// "View all", the merchant (one without a project, so without an API key): its settings hub; the API
// integration row opens the create form (SettingsMerchantApiIntegrationGraph, MerchantApiIntegrationScreen)
// with MerchantCreateApiIntegrationRoute on its MerchantDomainConfirmCallback binding and ProjectCreationViewModel
// from the component; the site's URL and the project's name go to the server (v1/merchant/project/create),
// the form closes and the hub shows the new project's key; the server's review makes the project active.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MerchantCreateApiIntegrationTest : MerchantHubTest("omar") {
    @Test fun theFormCreatesTheProjectAndTheHubShowsItsKey() {
        synchronized(server.state) { shop.hasProject = false }
        openHub()
        // the row takes taps once the merchant's settings are in (no click while they load)
        val row = hasText("API integration", substring = true) and hasClickAction()
        rule.waitUntil(30_000) { rule.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(row)[0].performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Enter project name")
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("https://corner.example")
        fields[1].performTextInput("Corner shop")
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Submit") and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Submit") and hasClickAction() and isEnabled()).performSemanticsAction(SemanticsActions.OnClick)
        // the project set up passes the stub's review (active: its details open payment links)
        rule.waitUntil(30_000) { synchronized(server.state) { shop.hasProject && shop.url == "https://corner.example" && shop.projectStatus == "active" } }
        waitUntilShown(synchronized(server.state) { shop.apiKey.take(4) + "*".repeat(8) + shop.apiKey.takeLast(4) })
    }
}
