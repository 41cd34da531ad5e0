// KYC: the stopper and the verification page get the identity SDK's access token from the stub
// server through their view models (as the component builds them), and the SDK sends the applicant
// for review with it; an expired token is renewed through the view model's handler.
package unnamed

import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.model.SNSSDKState
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.Account
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class KycTest {
    private val app = RuntimeEnvironment.getApplication()
    private val account = Account("kim" + System.nanoTime() + "@mail.test", "secret-pass", "email", null)

    companion object {
        lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() {
            server = StubServer().start().also { it.exportSystemProperties() }
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    @Test
    fun theStopperClosesOnceTheVerificationIsApproved() {
        server.state.kycReviewAnswer = "approved"
        val viewModel = appViewModel<KycStopperViewModel>(server, account)
        val token = awaitOnMain { viewModel.state.value.accessToken?.token }
        var effect: KycStopperEffect? = null
        CoroutineScope(Dispatchers.IO).launch { effect = viewModel.effectFlow.first() }
        SNSMobileSDK.Builder(app)
            .withAccessToken(token, viewModel.tokenExpirationHandler)
            .withHandlers(null, KycStateChangedHandler(viewModel))
            .build()
            .launch()
        assertEquals(KycStopperEffect.Close, awaitOnMain { effect })
        assertEquals("approved", synchronized(server.state) { account.kycStatus })
    }

    @Test
    fun theVerificationRenewsAnExpiredTokenAndShowsTheReview() {
        server.state.kycReviewAnswer = "rejected"
        val viewModel = appViewModel<KycVerificationViewModel>(server, account)
        val token = awaitOnMain { viewModel.uiState.value.accessToken?.token }
        synchronized(server.state) { server.state.kycTokens.replaceAll { _, (owner, _) -> owner to 0L } }
        val states = CopyOnWriteArrayList<SNSSDKState>()
        SNSMobileSDK.Builder(app)
            .withAccessToken(token, viewModel.tokenHandler)
            .withHandlers(onStateChanged = { new, _ -> states.add(new) })
            .build()
            .launch()
        awaitOnMain { states.takeIf { it.size == 2 } }
        assertEquals(listOf(SNSSDKState.Initial, SNSSDKState.FinallyRejected), states)
        assertEquals("rejected", synchronized(server.state) { account.kycStatus })
        viewModel.updateState(KycVerificationData.fromStatus(KycStatus.REJECTED.key))
        assertEquals("rejected", viewModel.uiState.value.data?.key)
    }
}
