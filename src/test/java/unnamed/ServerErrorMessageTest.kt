// A server error's message from the program's start: on the convert screen 600 USDT of 1000 is quoted
// for BTC; meanwhile 500 USDT leave the personal wallet on the server, so Convert
// (v1/user/convert/market) is refused with "Insufficient funds.", and ConvertScreenViewModel's error
// message shows over the screen (StateHolderOptions -> SheetViewModel -> MainScreen's snackbar host).
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.belvirel.navigation.RootGraphs
import java.math.BigDecimal
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ServerErrorMessageTest : RunningAppTest() {
    private val login = "erin@mail.test"

    init {
        signInRunningApp(server, login, RootGraphs.ConvertGraph)
    }

    @Test fun aRefusedConvertShowsTheServersMessage() {
        waitUntilShown("1000.000000 USDT", substring = true)
        rule.onNode(hasText("Select") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("BTC")
        rule.onAllNodes(hasText("BTC") and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("1 USDT = ", substring = true)
        rule.waitForIdle()

        val from = rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().minBy { it.positionInRoot.y }
        rule.onNode(SemanticsMatcher("From") { it.id == from.id }).performTextInput("600")
        waitUntilShown("0.00999")
        synchronized(server.state) { server.state.wallets.debit(login, WalletBook.PERSONAL, "USDT", BigDecimal(500)) }
        rule.onNode(hasText("Convert") and hasClickAction() and isEnabled()).performSemanticsAction(SemanticsActions.OnClick)

        waitUntilShown("Insufficient funds.")
    }
}
