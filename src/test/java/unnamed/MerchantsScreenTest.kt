// The merchants list from the program's start: on the overview, Business and then the merchants'
// "View all" open the merchants graph (MerchantRoute) with its MerchantsNavigator binding and
// MerchantsViewModel from the component; it shows the account's projects from the server, and the
// search field narrows them. A long-pressed project is deleted once the e-mailed code the server asks
// for passes, and the list, asked again, no longer shows it.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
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
@Config(sdk = [35])
class MerchantsScreenTest : RunningAppTest() {
    init {
        signInRunningApp(server, "mia@mail.test", GraphContainer.TabsGraph)
        synchronized(server.state) {
            server.state.merchants.create("mia@mail.test", "Corner shop")
            server.state.merchants.create("mia@mail.test", "Kiosk")
        }
    }

    private fun shown(text: String) = rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test fun theListShowsTheAccountsProjectsAndTheSearchNarrowsThem() {
        openFromOverview("Business")
        rule.waitUntil(30_000) { shown("View all") && shown("Corner shop") }
        rule.onAllNodesWithText("View all", useUnmergedTree = true)[0].performClick()
        rule.waitUntil(30_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.waitUntil(30_000) { shown("Corner shop") && shown("Kiosk") }
        rule.onNode(hasSetTextAction()).performTextInput("kio")
        rule.waitUntil(30_000) { !shown("Corner shop") }
        waitUntilShown("Kiosk")
    }

    @Test fun aLongPressedProjectIsDeletedWithTheCode() {
        openFromOverview("Business")
        rule.waitUntil(30_000) { shown("View all") }
        rule.onAllNodesWithText("View all", useUnmergedTree = true)[0].performClick()
        rule.waitUntil(30_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() && shown("Kiosk") }
        rule.onNode(hasText("Kiosk") and hasClickAction()).performSemanticsAction(SemanticsActions.OnLongClick)
        waitUntilShown("Delete merchant")
        rule.onNode(hasText("Delete merchant") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        enterEmailedCode("mia@mail.test")

        rule.waitUntil(30_000) { synchronized(server.state) { server.state.merchants.merchants("mia@mail.test").none { it.name == "Kiosk" } } }
        rule.waitUntil(30_000) { !shown("Kiosk") }
        waitUntilShown("Corner shop")
    }
}
