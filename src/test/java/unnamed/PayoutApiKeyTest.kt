// The payout API key from the program's start: a signed-in user opens the settings page from the
// overview's header, its business settings entry and there "Payout API key" (Screen.PayoutApi on the
// settings graph, PayoutApiKeyViewModel from the component). Generating asks for the e-mailed code;
// once it passes the screen shows the key the server made, and copying puts it on the clipboard.
package unnamed

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import com.belvirel.navigation.GraphContainer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PayoutApiKeyTest : RunningAppTest() {
    private val login = "pak${System.nanoTime()}@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
    }

    // the bottom bar lies over the header in the test window: clicks are sent as actions
    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

    @Test fun aPayoutKeyIsMadeWithTheCodeShownAndCopied() {
        walk(login, "Business settings", "Payout API key", "Generate API key")
        enterEmailedCode(login)

        waitUntilShown("Your API key")
        val token = synchronized(server.state) { server.state.whitelists.getValue(login).payoutToken!! }
        waitUntilShown(token)
        tap("Copy API key")
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)!!
        assertEquals(token, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
