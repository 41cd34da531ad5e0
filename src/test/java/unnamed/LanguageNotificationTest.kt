// The notification language from the program's start: a signed-in user opens the settings page,
// its Language row and the language menu's Notification language row; the list shows the
// languages the stub server offers and picks Spanish. The account's notification language changes
// on the server, and the menu, opened again, names it.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LanguageNotificationTest : RunningAppTest() {
    private val login = "nel${System.nanoTime()}@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
    }

    // a screen leaving may still be drawn: tap once only the new one shows the text
    private fun tap(text: String) {
        rule.waitUntil(30_000) { rule.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().size == 1 }
        rule.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun back() = rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun spanishIsChosenOnTheServer() {
        waitUntilShown(login, substring = true)
        tap(login)
        tap("Language")
        tap("Notification language")
        waitUntilShown("Español (España)")
        tap("Español (España)")
        rule.waitUntil(30_000) { synchronized(server.state) { server.state.accounts.getValue(login).notificationLanguage } == "es" }

        back()
        back()
        tap("Language")
        waitUntilShown("Español (España)")
    }
}
