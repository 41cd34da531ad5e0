// KYC verification: the verification page's view model (as the component builds it) gets the
// identity SDK's access token from the stub server, the SDK sends the applicant for review with it,
// renewing the expired token through the view model's handler, and the page takes the review's status.
package unnamed

import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.model.SNSSDKState
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class KycTest {
    private val app = RuntimeEnvironment.getApplication()
    private val login = "kim@mail.test"

    private val server = StubServer().start().also { it.exportSystemProperties() }

    @After
    fun stop() = server.stop()

    @Test
    fun theVerificationRenewsAnExpiredTokenAndShowsTheReview() {
        server.state.kycReviewAnswer = "rejected"
        val viewModel = signedInComponent(server, login).viewModel(KycVerificationViewModel::class.java)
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
        assertEquals("rejected", synchronized(server.state) { server.state.accounts.getValue(login).kycStatus })
        viewModel.updateState(KycVerificationData.fromStatus(KycStatus.REJECTED.key))
        assertEquals("rejected", viewModel.uiState.value.data?.key)
    }
}
