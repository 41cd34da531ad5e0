// The country / region of residence from the program's start: overview header -> settings -> the
// Country / region row (Screen.CountryRegion on the settings graph). A search narrows the regions
// the server lists; the picked one is set on the server (v1/user/set-region), the picker closes,
// and opened again it shows that region as the user's.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.belvirel.navigation.GraphContainer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CountryRegionTest : RunningAppTest() {
    private val login = "region${System.nanoTime()}@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
    }

    // the bottom bar lies over the header in the test window: clicks are sent as actions
    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

    private fun region() = synchronized(server.state) { server.state.accounts.getValue(login).region }

    private fun openPickerAndSearch() {
        waitUntilShown("Country / region")
        tap("Country / region")
        rule.waitUntil(30_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 1 }
        rule.onNode(hasSetTextAction()).performTextInput("Germ")
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Germany") and hasClickAction()).fetchSemanticsNodes().size == 1 }
    }

    @Test fun thePickedRegionIsSetOnTheServerAndShown() {
        waitUntilShown(login)
        tap(login)
        openPickerAndSearch()
        tap("Germany")

        rule.waitUntil(30_000) { region() == "DE" }
        // the picker closes back to the settings page
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Germany")).fetchSemanticsNodes().isEmpty() }
        assertEquals("DE", region())

        openPickerAndSearch()
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Germany") and isSelected()).fetchSemanticsNodes().size == 1 }
    }
}
