// A merchant's source of rate from the program's start: Business, the merchants' "View all", a
// merchant, then its settings' "Source of rate" card opens the source of rate graph (SourceOfRateRoute,
// the SourceOfRateRouter binding, SourceOfRateViewModel from the component) with the sources the
// server offers; picking one saves it (v1/merchant/course-source/create) and goes back to the
// settings, which show the new source.
package unnamed

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MerchantSourceOfRateTest : MerchantHubTest("rosa") {
    @Test fun theSourceOfRateCardShowsTheServersSourcesAndPickingOneSavesIt() {
        openHub()
        waitUntilShown("Binance")
        rule.onAllNodesWithText("Source of rate", useUnmergedTree = true)[0].performClick()
        waitUntilShown("OKX")
        rule.onAllNodesWithText("OKX", useUnmergedTree = true)[0].performClick()
        rule.waitUntil(30_000) { synchronized(server.state) { shop.courseSource == "okx" } }
        waitUntilShown("Merchant settings")
        waitUntilShown("OKX")
    }
}
