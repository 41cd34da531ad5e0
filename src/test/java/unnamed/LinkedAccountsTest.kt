// The linked accounts from the program's start: overview header -> settings -> security -> the
// Authorization row (Screen.Authorization on the settings graph). The Google switch binds the device's
// Google account (the sign-in provider's stand-in) to the user on the server, and unbinds it again;
// the switch follows the server's settings.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.performSemanticsAction
import com.belvirel.navigation.GraphContainer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LinkedAccountsTest : RunningAppTest() {
    private val login = "lina@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
    }


    private fun switchOnceEnabled(on: Boolean) = rule.waitUntil(30_000) {
        rule.onAllNodes(isToggleable() and isEnabled() and (if (on) isOn() else isOff())).fetchSemanticsNodes().size == 1
    }

    private fun bound() = synchronized(server.state) { server.state.accounts.getValue(login).boundAuth["google"] }

    @Test fun theGoogleSwitchBindsAndUnbindsTheDevicesAccount() {
        walk(login, "Security", "Authorization")

        switchOnceEnabled(on = false)
        rule.onNode(isToggleable()).performSemanticsAction(SemanticsActions.OnClick)
        switchOnceEnabled(on = true)
        rule.onNode(isToggleable()).assertIsOn()
        assertEquals("google.user@mail.test", bound())

        rule.onNode(isToggleable()).performSemanticsAction(SemanticsActions.OnClick)
        switchOnceEnabled(on = false)
        rule.onNode(isToggleable()).assertIsOff()
        assertEquals(null, bound())
    }
}
