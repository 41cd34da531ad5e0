// The create-merchant dialog from the program's start: Business, the merchants' "View all", and the
// empty list's "Create new merchant" open DialogAction.CreateMerchant (CreateMerchantDialogContent on the list's
// dialog host, CreateNewMerchantViewModel from the component); the name typed is created on the
// server, the dialog goes on to the merchant's details, and the list shows it on the way back.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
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
class MerchantCreateDialogTest : RunningAppTest() {
    private val login = "dina${System.nanoTime()}@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
    }

    private fun click(text: String) =
        rule.onAllNodes(hasText(text) and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)

    // from the tab shell: Business, the merchants list, its create dialog, a name, until the server has created it
    private fun createInTheListsDialog(name: String) {
        openFromOverview("Business")
        waitUntilShown("View all")
        click("View all")
        waitUntilShown("Create new merchant")
        click("Create new merchant")
        rule.waitUntil(30_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextInput(name)
        click("Create merchant")
        waitUntilShown("Merchant created")
    }

    @Test fun aMerchantCreatedInTheListsDialogIsOnTheServerAndListed() {
        createInTheListsDialog("Corner shop")
        assertEquals(listOf("Corner shop"), synchronized(server.state) { server.state.merchants.merchants(login).map { it.name } })
        // made from its name alone: no project yet, so its settings offer to create one (with the site to confirm)
        assertEquals(false, synchronized(server.state) { server.state.merchants.merchants(login)[0].hasProject })

        click("Continue")
        waitUntilShown("Payment by link")
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitUntilShown("Corner shop")
    }

    // closing the dialog instead of going on runs its onDismissed: the list asks the server again
    @Test fun closingTheDialogAfterCreatingListsTheNewMerchant() {
        createInTheListsDialog("Kiosk")
        rule.onNode(hasContentDescription("Close sheet")).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Merchant created")).fetchSemanticsNodes().isEmpty() }
        waitUntilShown("Kiosk")
    }
}
