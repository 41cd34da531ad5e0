// The merchant settings hub from the program's start: Business, the merchants' "View all", then a
// merchant of the list opens the merchant settings graph (registered in the merchants graph,
// MerchantRoute) with MerchantSettingsScreen on its MerchantSettingsRouter binding; its general
// settings tab (SettingsRoute, MerchantSettingsViewModel from the component) shows the merchant's
// rate source from the server.
package unnamed

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MerchantSettingsTest : RunningAppTest() {
    init {
        signInRunningApp(server, "mira@mail.test", GraphContainer.TabsGraph)
        synchronized(server.state) {
            server.state.merchants.create("mira@mail.test", "Corner shop").courseSourceName = "Kraken"
        }
    }

    @Test fun aMerchantOfTheListOpensItsSettingsFromTheServer() {
        waitUntilShown("Total funds")
        rule.onAllNodesWithText("Business", useUnmergedTree = true)[0].performClick()
        waitUntilShown("View all")
        rule.onAllNodesWithText("View all", useUnmergedTree = true)[0].performClick()
        rule.waitUntil(30_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        waitUntilShown("Corner shop")
        rule.onAllNodesWithText("Corner shop", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Merchant settings")
        waitUntilShown("Kraken")
    }
}
