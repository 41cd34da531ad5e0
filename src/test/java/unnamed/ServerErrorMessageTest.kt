// A server error's message from the program's start: on the convert screen 600 USDT of 1000 is quoted
// for BTC; meanwhile 500 USDT leave the personal wallet on the server, so Convert
// (v1/user/convert/market) is refused with "Insufficient funds.", and ConvertScreenViewModel's error
// message shows over the screen (StateHolderOptions -> SheetViewModel -> MainScreen's snackbar host).
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performSemanticsAction
import java.math.BigDecimal
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ServerErrorMessageTest : ConvertTest("erin@mail.test") {
    @Test fun aRefusedConvertShowsTheServersMessage() {
        waitUntilShown("1000.000000 USDT", substring = true)
        pickBtc()
        quote600()
        synchronized(server.state) { server.state.wallets.debit(login, WalletBook.PERSONAL, "USDT", BigDecimal(500)) }
        rule.onNode(hasText("Convert") and hasClickAction() and isEnabled()).performSemanticsAction(SemanticsActions.OnClick)

        waitUntilShown("Insufficient funds.")
    }
}
