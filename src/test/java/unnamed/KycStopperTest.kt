// The KYC stopper from MainActivity: when the stub server refuses a withdrawal for want of KYC (403
// with the status), the app's ErrorInterceptor raises the event and the main view model makes the
// stopper the start; the stopper's view model gets the SDK's access token from the stub server and
// "Go to KYC" has the applicant approved, after which the stopper gives way to the tabs.
package unnamed

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Account

@RunWith(RobolectricTestRunner::class)
class KycStopperTest : RunningAppTest() {
    @Test
    fun theStopperTakesTheUserThroughVerification() {
        val account = Account("sam@mail.test", "secret-pass", "email", null)
        val payouts = appComponent(server, account).walletPayoutApiProvider.get().value
        // off the main thread, whose looper delivers the interceptor's event
        thread { runBlocking { payouts.createPayout(WithdrawalCreateRequest(currency = "USDT", amount = "10")) } }
        rule.waitUntil(30_000) { synchronized(server.state) { server.state.kycTokens.isNotEmpty() } }
        rule.onNodeWithText("To use this feature, you need to pass KYC verification.", useUnmergedTree = true).assertExists()
        rule.onNodeWithText("Go to KYC", useUnmergedTree = true).performClick()
        rule.waitUntil(30_000) { synchronized(server.state) { account.kycStatus == "approved" } }
        // approved, the stopper gives the app back: its tabs show the account's funds
        waitUntilShown("Total funds")
    }
}
