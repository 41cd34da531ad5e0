// A merchant's source of rate from the program's start: Business, the merchants' "View all", a
// merchant, then its settings' "Source of rate" card opens the source of rate graph (SourceOfRateRoute,
// the SourceOfRateRouter binding, SourceOfRateViewModel from the component) with the sources the
// server offers; picking one saves it (v1/merchant/course-source/create) and goes back to the
// settings, which show the new source.
package unnamed

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "h1000dp")
class MerchantSourceOfRateTest : RunningAppTest() {
    private val login = "rosa${System.nanoTime()}@mail.test"
    private val shop = synchronized(server.state) {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        server.state.merchants.create(login, "Corner shop")
    }

    @Test fun theSourceOfRateCardShowsTheServersSourcesAndPickingOneSavesIt() {
        waitUntilShown("Total funds")
        rule.onAllNodesWithText("Business", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Corner shop")
        val viewAll = rule.onAllNodesWithText("View all", useUnmergedTree = true)
        viewAll[(0 until viewAll.fetchSemanticsNodes().size).first { viewAll[it].isDisplayed() }].performClick()
        rule.waitUntil(30_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        waitUntilShown("Corner shop")
        rule.onAllNodesWithText("Corner shop", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Binance")
        rule.onAllNodesWithText("Source of rate", useUnmergedTree = true)[0].performClick()
        waitUntilShown("OKX")
        rule.onAllNodesWithText("OKX", useUnmergedTree = true)[0].performClick()
        rule.waitUntil(30_000) { synchronized(server.state) { shop.courseSource == "okx" } }
        waitUntilShown("Merchant settings")
        waitUntilShown("OKX")
    }
}
