package unnamed

import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Provides new Sumsub access token when previous one expired
 *
 * @param viewModel ViewModel which holds the KYC repository
 */
internal class KycTokenHandler(
    private val viewModel: KycStopperViewModel
) : TokenExpirationHandler {
    /**
     * The callback returns the token directly, so runBlocking holds the calling thread until the
     * use case emits once.
     */
    override fun onTokenExpired(): String? {
        var token: String? = null
        runBlocking {
            // The result is null if that first emission is null.
            token = GetKycAccessTokenUseCase(viewModel.kycRepository).first()?.token
        }
        return token
    }
}
