// The merchant's fast auto-convert from the program's start (the hub's "Auto convert", as
// MerchantAutoConvertTest opens it): "Enable for all coins" picked in its sheet and applied on the
// first coin (BTC) saves on the server that every other coin's payments are converted into BTC, and
// the screen says so. The only test of its class: it ends with a message on screen.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MerchantFastAutoConvertTest : MerchantHubTest("fast") {

    private fun tap(text: String) {
        val node = hasText(text) and hasClickAction()
        rule.waitUntil(30_000) { rule.onAllNodes(node).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(node)[0].performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test fun theFastAutoConvertEnabledForAllCoinsIsSavedOnTheServer() {
        openHub()
        tap("Auto convert")
        waitUntilShown("Fast auto convert")
        tap("Disable for all coins")
        tap("Enable for all coins")
        tap("Apply")
        rule.waitUntil(30_000) {
            synchronized(server.state) { shop.convertPairs["ETH"] == setOf("BTC") && shop.convertPairs["USDT"] == setOf("BTC") }
        }
        waitUntilShown("Fast auto convert settings applied")
    }
}
