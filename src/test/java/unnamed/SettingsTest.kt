// The settings page from the program's start: a signed-in user taps the overview's header (the
// account's e-mail); the shared settings graph opens on the settings page (SettingsScreen with its
// HeaderScreenState binding, SettingsViewModel from the component) with the account's data
// from the stub server; its id is copied. Log out, confirmed, ends the session on the server and
// the device and leaves for sign-in, as PIN creation's log out does. From the page: security,
// theme, the account page with the active sessions and the account's deletion.
package unnamed

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import android.content.ClipboardManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import com.belvirel.navigation.GraphContainer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsTest : RunningAppTest() {
    private val component = (RuntimeEnvironment.getApplication() as InjectedApplication).generatedComponent() as AppComponent2

    // an account of its own for each test: the server lives for the whole class
    private val login = "lea${System.nanoTime()}@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
    }

    private fun shown(text: String) = rule.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    // the bottom bar lies over the header in the test window: clicks are sent as actions
    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

    @Test fun theSettingsPageShowsTheAccountAndLogsOut() {
        openSettings()
        rule.onAllNodes(hasText(login), useUnmergedTree = true).fetchSemanticsNodes().let { assertEquals(1, it.size) }
        // the masked id is copied whole
        rule.onNode(hasText("ID: ", substring = true) and hasClickAction(), useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        val clipboard = rule.activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals(UUID.nameUUIDFromBytes(login.toByteArray()).toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())

        tap("Log out")
        waitUntilShown("Are you sure you want to log out?", substring = true)
        tap("Yes")
        waitUntilShown("Email address", substring = true)
        assertEquals("", component.tokenRepositoryProvider.get().getToken())
        assertEquals(0, synchronized(server.state) { server.state.sessions.count { it.account.login == login } })

        // signed in again with Google, the PIN creation's top icon logs out and leaves for sign-in as well
        rule.onNode(hasContentDescription("Google")).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Add PIN code")
        tapTopRight(hasClickAction())
        waitUntilShown("Email address", substring = true)
    }

    private fun openSettings() {
        walk(login)
        waitUntilShown("KYC not passed", substring = true)
    }

    @Test fun anExpiredVerificationShowsItsDescriptionOnTheProfileCard() {
        synchronized(server.state) { server.state.accounts.getValue(login).kycStatus = "expired" }
        walk(login)
        waitUntilShown("Your verification has expired", substring = true)
    }

    @Test fun theSecurityEntryOpensTheSecuritySettingsWithTheAccountsEmail() {
        openSettings()
        tap("Security")
        waitUntilShown("Two-factor authentication", substring = true)
        rule.onAllNodes(hasText(login), useUnmergedTree = true).fetchSemanticsNodes().let { assertEquals(1, it.size) }
    }

    @Test fun theThemeChosenOnTheThemeScreenShowsOnTheSettingsPage() {
        openSettings()
        // the preferences store outlives a test: the entry shows the mode chosen last
        waitUntilShown("Theme", substring = true)
        val current = listOf("System", "Light", "Dark").first { shown(it) }
        val chosen = if (current == "Dark") "Light" else "Dark"
        tap("Theme")
        waitUntilShown("Light", substring = true)
        tap(chosen)
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitUntilShown("Security", substring = true)
        waitUntilShown(chosen, substring = true)
        assertEquals(false, shown(current))
    }

    @Test fun theAccountPageOpensTheActiveSessionsWhereTheOthersAreEnded() {
        synchronized(server.state) { server.state.openSession(server.state.accounts.getValue(login)) }
        openSettings()
        tap("Account")
        walk("Active sessions")
        waitUntilShown("Online", substring = true)
        waitUntilShown("Active", substring = true)
        waitUntilShown("DE, Berlin", substring = true)
        tap("Terminate all")
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Active"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        assertEquals(1, synchronized(server.state) { server.state.sessions.count { it.account.login == login } })
    }

    @Test fun theAccountIsDeletedWithItsPasswordAndTheEmailedCode() {
        openSettings()
        tap("Account")
        walk("Delete account")
        waitUntilShown("Continue", substring = true)
        rule.onNode(hasSetTextAction()).performTextInput("wrong-pass")
        tap("Continue")
        waitUntilShown("The password is incorrect.", substring = true)

        rule.onNode(hasSetTextAction()).performTextReplacement("secret-pass")
        tap("Continue")
        enterEmailedCode(login)
        rule.waitUntil(30_000) { synchronized(server.state) { login !in server.state.accounts } }
        rule.waitUntil(30_000) { component.tokenRepositoryProvider.get().getToken().isEmpty() }
        // the session gone, the app leaves for sign-in
        waitUntilShown("Email address", substring = true)
    }
}
