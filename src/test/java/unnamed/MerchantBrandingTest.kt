// The merchant settings hub's branding tab from the program's start: a merchant of the merchants list
// opens the hub, whose Branding tab (MerchantSettingsViewModel2 from the component, over
// ApiRepository2) shows the store name the server keeps; switching branding off saves it to the
// server and the store name goes.
package unnamed

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MerchantBrandingTest : RunningAppTest() {
    private val shop = synchronized(server.state) {
        signInRunningApp(server, "brenda@mail.test", GraphContainer.TabsGraph)
        server.state.merchants.create("brenda@mail.test", "Corner shop").also {
            it.brandingEnabled = true
            it.brandName = "Corner Deli"
        }
    }

    private fun shown(text: String) = rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test fun theBrandingTabShowsTheServersBrandAndSwitchesItOff() {
        waitUntilShown("Total funds")
        rule.onAllNodesWithText("Business", useUnmergedTree = true)[0].performClick()
        waitUntilShown("View all")
        rule.onAllNodesWithText("View all", useUnmergedTree = true)[0].performClick()
        rule.waitUntil(30_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        waitUntilShown("Corner shop")
        rule.onAllNodesWithText("Corner shop", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Branding")
        rule.onAllNodesWithText("Branding", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Corner Deli")
        rule.onNode(isToggleable()).performClick()
        rule.waitUntil(30_000) { synchronized(server.state) { !shop.brandingEnabled } && !shown("Corner Deli") }
    }
}
