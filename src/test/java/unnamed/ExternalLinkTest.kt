// A link from outside the app, from the program's start: the site's send address (with its language
// segment) reaching the running MainActivity as a new intent goes through its DeepLinkHandler to
// the root nav host, which opens the send graph's form (DeepLinkRoute.WALLET_SEND) with the
// server's wallets.
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.platform.app.InstrumentationRegistry
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ExternalLinkTest : RunningAppTest() {
    init {
        signInRunningApp(server, "lex@mail.test", GraphContainer.TabsGraph)
    }

    @Test fun theSitesSendLinkOpensTheSendForm() {
        waitUntilShown("Total funds")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://exchange.example/en/wallet/send"))
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, link) }
        waitUntilShown("Select wallet")
        rule.onAllNodes(hasText("Select wallet") and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("1000", substring = true)
    }
}
