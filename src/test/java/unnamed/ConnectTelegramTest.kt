// A notification bot from the program's start: overview header -> settings -> security -> security
// notifications -> the bot's card (ConnectTelegramBotGraph's ConnectTelegram, ConnectTelegramViewModel):
// the connect screen shows the bot the stub server lists, and Connect opens the bot's link.
package unnamed

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import com.belvirel.navigation.GraphContainer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ConnectTelegramTest : RunningAppTest() {
    private val login = "ada@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
    }

    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

    private fun shownCount(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().size

    @Test fun theBotCardOpensTheBotAndConnectOpensItsLink() {
        walk(login, "Security", "Security notifications", "Account bot")

        // The settings page (which also shows the bot's description) has left; the connect screen shows the bot.
        rule.waitUntil(30_000) {
            shownCount("Connect Telegram") == 1 && shownCount("Security notifications") == 0 &&
                shownCount("Sends the account's notifications to Telegram") == 1
        }
        tap("Connect")
        // The app's start asked for the notification permission before: the link is the last one started.
        val started = mutableListOf<Intent>()
        rule.waitUntil(30_000) {
            started += generateSequence { shadowOf(rule.activity).nextStartedActivity }
            started.any { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        }
        val opened = started.last()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://t.me/account_bot", opened.dataString)
    }
}
