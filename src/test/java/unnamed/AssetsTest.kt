// Assets of the personal account from the program's start: a signed-in user on the overview taps
// Personal, then the personal assets' "View all"; the overview tab's shared assets graph
// (ProfileRoute) shows AssetsRoute with its AssetsScreenNavigator binding and AssetsViewModel from
// the component, which pages the account's wallets through AssetsUseCase -> WalletApi from the stub
// server, shows each one's share of the account, and narrows the list to the typed search.
package unnamed

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AssetsTest : RunningAppTest() {
    init {
        signInRunningApp(server, "ada@mail.test", GraphContainer.TabsGraph)
    }

    @Test fun thePersonalAssetsShowTheirSharesAndNarrowToTheSearch() {
        openFromOverview("Personal")
        waitUntilShown("Personal assets")
        rule.onAllNodesWithText("View all", useUnmergedTree = true)[0].performClick()
        // the server's personal wallets: 0.05 BTC (3000 USD) is three quarters of the account
        waitUntilShown("75%")
        waitUntilShown("Tether")
        rule.onAllNodesWithText("Search", useUnmergedTree = true)[0].performClick()
        rule.onNode(hasSetTextAction()).performTextInput("tether")
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Bitcoin"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        waitUntilShown("Tether")
    }
}
