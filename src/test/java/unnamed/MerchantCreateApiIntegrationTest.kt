// Creating a merchant's API integration project from the program's start: Business, the merchants'
// "View all", the merchant (one without a project, so without an API key): its settings hub; the API
// integration row opens the create form (SettingsMerchantApiIntegrationGraph, MerchantApiIntegrationScreen)
// with MerchantCreateApiIntegrationRoute on its MerchantDomainConfirmCallback binding and SessionViewModel
// from the component; the site's URL and the project's name go to the server (v1/merchant/project/create),
// the form closes and the hub shows the new project's key.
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
import androidx.compose.ui.test.performTextInput
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "h1000dp")
class MerchantCreateApiIntegrationTest : RunningAppTest() {
    private val login = "omar${System.nanoTime()}@mail.test"
    private val shop = synchronized(server.state) {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        server.state.merchants.create(login, "Corner shop").apply { hasProject = false }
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

    @Test fun theFormCreatesTheProjectAndTheHubShowsItsKey() {
        openHub()
        waitUntilShown("API integration")
        rule.onAllNodesWithText("API integration", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Enter project name")
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("https://corner.example")
        fields[1].performTextInput("Corner shop")
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Submit") and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Submit") and hasClickAction() and isEnabled()).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { synchronized(server.state) { shop.hasProject && shop.url == "https://corner.example" } }
        waitUntilShown(synchronized(server.state) { shop.apiKey.take(4) + "*".repeat(8) + shop.apiKey.takeLast(4) })
    }
}
