// Changing the PIN from the program's start: overview header -> settings -> security -> the PIN code
// row (Screen.PinCodeEnter in change mode on the root's EnterPinCodeGraph). The current PIN is asked
// first, then the new one twice (PinCodeCreate in change mode); the device's PIN store then holds the new one,
// and the tabs under PIN creation show again, on the security page, with the message.
// PIN entry's back arrow returns to the security page.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import com.belvirel.navigation.GraphContainer
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PinCodeChangeTest : RunningAppTest() {
    private val login = "pia@mail.test"
    private val pins = ((RuntimeEnvironment.getApplication() as InjectedApplication).generatedComponent() as AppComponent2)
        .dataStoreRepositoryProvider.get()

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        runBlocking { pins.setPinCode("2580") }
    }

    // the bottom bar lies over the header in the test window: clicks are sent as actions
    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

    // each digit once its pad alone is shown (the screens slide over each other); the pad's last row
    // lies below the small test window, so the keys' click actions are run directly
    private fun type(pin: String) = pin.forEach { digit ->
        rule.waitUntil(30_000) { rule.onAllNodes(hasText(digit.toString()) and hasClickAction()).fetchSemanticsNodes().size == 1 }
        tap(digit.toString())
    }

    // the PIN screen's steps wait (half a second each) on the composition's clock, which the test moves on
    private fun advanceUntil(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            rule.mainClock.advanceTimeBy(100)
            rule.waitForIdle()
        }
        throw AssertionError("not reached")
    }

    /** From the overview's header: settings, Security, then the PIN code row, which asks for the current PIN. */
    private fun openPinEntry() {
        walk(login, "Security", "PIN code")
        waitUntilShown("Enter current PIN code")
    }

    @Test fun theCurrentPinThenTheNewOneTwiceChangesIt() {
        openPinEntry()
        type("2580")
        waitUntilShown("Enter new PIN code")
        type("1379")
        waitUntilShown("Re-enter new PIN code")
        type("1379")

        advanceUntil { runBlocking { pins.checkPinCode("1379") } }
        advanceUntil { rule.onAllNodes(hasText("PIN code changed successfully"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }

    // PIN entry's back arrow on its own graph: back to the security page
    @Test fun theBackArrowReturnsToTheSecurityPage() {
        openPinEntry()
        rule.onAllNodes(hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Secure wallets")
    }
}
