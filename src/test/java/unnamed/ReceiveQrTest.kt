// The receive address as a QR code from the program's start: on the receive screen (receive graph)
// the server's deposit address of the picked wallet and network shows; "Show QR code" opens the
// ready-to-scan screen (ReceiveRoute, registered in the receive graph, its navigator from
// HandlerRegistry, ReceiveQrViewModel from the component), which draws the address's QR code
// (zxing's encoder) over the whole address, and "Copy address" puts that address on the clipboard.
package unnamed

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import com.belvirel.navigation.RootGraphs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ReceiveQrTest : RunningAppTest() {
    init {
        signInRunningApp(server, "rqr@mail.test", RootGraphs.ReceiveGraph)
    }

    @Test fun showQrCodeShowsTheServersAddressToScanAndCopy() {
        waitUntilShown("Receive")
        pickWalletAndNetwork("Tether", "TRC20")
        waitUntilShown("Show QR code")
        // the button is below the test screen: its click action runs
        rule.onNode(hasText("Show QR code") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

        val address = awaitOnMain {
            synchronized(server.state) {
                val wallet = server.state.wallets.wallet("rqr@mail.test", WalletBook.PERSONAL, "USDT")!!.uuid
                server.state.payouts.latestAddress("rqr@mail.test", wallet, "TRC20")?.address
            }
        }
        waitUntilShown("Scan QR code")
        waitUntilShown(address)
        rule.onNodeWithText("Copy address", useUnmergedTree = true).performClick()
        rule.waitForIdle()
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)!!
        assertEquals(address, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
