// The merchant's auto-convert from the program's start: Business, the merchants' "View all", a
// merchant (its settings hub, as MerchantSettingsTest opens it), then the general settings tab's
// "Auto convert" opens the auto-convert graph (MerchantAutoConvertScreen in the root graphs,
// AutoConvertScreen on the AutoConvertSettingsNavigator binding, MerchantSettingsAutoConvertViewModel
// from the component) with the merchant's coins and the coins each may be converted to
// (convert/list); switching a coin's conversion on saves it on the server (convert/set).
package unnamed

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MerchantAutoConvertTest : MerchantHubTest("convert") {

    @Test fun switchingACoinsConversionOnSavesItOnTheServer() {
        openHub()
        val autoConvert = hasText("Auto convert") and hasClickAction()
        rule.waitUntil(30_000) { rule.onAllNodes(autoConvert).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(autoConvert)[0].performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Fast auto convert")
        // one switch a coin, in the server's order (BTC, ETH, USDT); BTC's payments go to ETH, its first target
        rule.waitUntil(30_000) { rule.onAllNodes(isToggleable()).fetchSemanticsNodes().size == 3 }
        rule.onAllNodes(isToggleable())[0].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { synchronized(server.state) { shop.convertPairs["BTC"] == setOf("ETH") } }
        waitUntilShown("Coins: 1")
    }
}
