// KYC verification from the program's start: a signed-in user whose identity isn't verified sees the
// overview's KYC hint; tapping it opens the KYC graph (KycNavigationEntry) on the verification page
// with its SettingsKycVerificationView binding and the user's status (so "Verify now" shows), whose
// view model (from the component) gets the identity SDK's access token from the stub server.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import com.belvirel.navigation.GraphContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class KycVerificationTest : RunningAppTest() {
    init {
        signInRunningApp(server, "kai@mail.test", GraphContainer.TabsGraph)
    }

    @Test fun theOverviewHintOpensTheVerificationPage() {
        waitUntilShown("KYC verification")
        // the hint cards scroll sideways, the KYC card after the two-step one: its click action is taken
        rule.onNodeWithText("KYC verification").performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("The KYC process is mandatory. It is needed for:")
        rule.onNodeWithText("Higher deposit and withdrawal limits", useUnmergedTree = true).assertExists()
        // the overview passes the user's status from the server's settings: not passed yet
        waitUntilShown("Verify now")
        rule.waitUntil(30_000) { synchronized(server.state) { server.state.kycTokens.values.any { it.first.login == "kai@mail.test" } } }
    }
}
