// The app's display language from the program's start: a signed-in user opens the settings page
// (the overview's header), its Language row, the language menu's Language row and picks Russian in
// the language list (LanguageScreen, LanguageDisplayViewModel from the component). The account's
// language changes on the stub server, the app's locale turns Russian, and the settings page names
// the language in it.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import com.belvirel.navigation.GraphContainer
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LanguageDisplayTest : RunningAppTest() {
    private val component = (RuntimeEnvironment.getApplication() as InjectedApplication).generatedComponent() as AppComponent2

    private val login = "lin${System.nanoTime()}@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
    }

    // the stored language outlives the test in this JVM: back to none
    @After
    fun clearLanguage() = runBlocking { component.dataStoreWrapperProvider.get().readValue() }

    // a screen leaving may still be drawn: tap once only the new one shows the text
    private fun tap(text: String) {
        rule.waitUntil(30_000) { rule.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().size == 1 }
        rule.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun back() = rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun russianIsChosenAndTheAppIsShownInIt() {
        waitUntilShown(login, substring = true)
        tap(login)
        waitUntilShown("English (United States)")
        tap("Language")
        waitUntilShown("Notification language")
        tap("Language")
        waitUntilShown("Русский (Россия)")
        tap("Русский (Россия)")

        rule.waitUntil(30_000) { synchronized(server.state) { server.state.accounts.getValue(login).defaultLanguage } == "ru" }
        // the stored language reaches MainActivity on the main looper
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); GlobalLocaleSettings.settings.locale == Locale.forLanguageTag("ru-RU") }
        // the menu and the settings page name it in it
        back()
        waitUntilShown("Notification language")
        waitUntilShown("Русский (Россия)")
        back()
        waitUntilShown("Theme")
        waitUntilShown("Русский (Россия)")
        assertEquals(Language.RUSSIAN, runBlocking { component.dataStoreWrapperProvider.get().getRoot().first().language })
    }
}
