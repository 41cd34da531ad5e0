// The merchant's accepted coins from the program's start: Business, the merchants' "View all", a
// merchant (its settings hub, as MerchantSettingsTest opens it), then the general settings tab's
// coin settings card opens the coin settings graph (MerchantCoinSettingsScreen in the root graphs,
// MerchantSettingsCoinSettingsRoute on the CoinSettingsNavigator binding, MerchantCoinSettingsViewModel
// from the component) with the server's coins (currencies/info); switching a coin off asks first and
// then saves it on the server (currencies/set). A coin opens its parameters (MerchantCurrencyParams on
// the same graph, MerchantSettingsCoinParamsRoute on the CoinParamsScreenConfig binding,
// MerchantSettingsCoinParamsViewModel): a discount applied is saved on the server
// (currencies/set-discount) and the list shows it.
package unnamed

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "h1000dp")
class MerchantCoinSettingsTest : RunningAppTest() {
    private val login = "coins${System.nanoTime()}@mail.test"
    private val shop = synchronized(server.state) {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        server.state.merchants.create(login, "Corner shop")
    }

    /** Business -> the merchants' "View all" -> the merchant's settings -> its coin settings. */
    private fun openCoinSettings() {
        waitUntilShown("Total funds")
        rule.onAllNodesWithText("Business", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Corner shop")
        val viewAll = rule.onAllNodesWithText("View all", useUnmergedTree = true)
        viewAll[(0 until viewAll.fetchSemanticsNodes().size).first { viewAll[it].isDisplayed() }].performClick()
        rule.waitUntil(30_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        waitUntilShown("Corner shop")
        rule.onAllNodesWithText("Corner shop", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Coins: 3")
        rule.onAllNodesWithText("Customize coin settings")[0].performClick()
        waitUntilShown("Coin settings")
    }

    @Test fun theCoinSettingsShowTheServersCoinsAndSwitchingOneOffSavesIt() {
        openCoinSettings()
        waitUntilShown("USDT")
        val ethSwitch = isToggleable() and hasAnySibling(hasText("ETH"))
        rule.onNode(ethSwitch, useUnmergedTree = true).performClick()
        waitUntilShown("Turn off")
        rule.onAllNodesWithText("Yes", useUnmergedTree = true)[0].performClick()
        rule.waitUntil(30_000) { synchronized(server.state) { shop.currencies["ETH"] == false } }
    }

    @Test fun aCoinsParametersSaveItsDiscountOnTheServer() {
        openCoinSettings()
        waitUntilShown("BTC")
        rule.onAllNodesWithText("BTC")[0].performClick()
        waitUntilShown("Coin parameters")
        rule.onAllNodesWithText("Discount")[0].performClick()
        waitUntilShown("The discount can be at most 10%")
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("5")
        rule.onAllNodesWithText("Apply")[0].performClick()
        rule.waitUntil(30_000) { synchronized(server.state) { shop.discounts["BTC"] == "5" } }
        waitUntilShown("Discount 5%")
    }
}
