/*
 * Holds the KYC verification screen state in a MutableStateFlow and exposes it read-only as
 * uiState. On creation the view model collects access tokens from GetKycAccessTokenUseCase and
 * copies each token into the state. updateState stores the new data and then starts the status use
 * case. Each collection passes to collectFlowWithDelay one of two ids, both taken from the shared
 * IdGenerator counter at construction.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking

internal class KycVerificationViewModel(
    private val repository: KycRepository,
    private val useCase: StatusUseCase,
) : BaseEffectViewModel<KycVerificationState, Any, KycVerificationEffect>() {
    private val stateFlow = MutableStateFlow(KycVerificationState())
    val uiState = stateFlow.asStateFlow()
    private val initRequestId = IdGenerator.counter.getAndIncrement()
    private val requestId = IdGenerator.counter.getAndIncrement()
    val tokenHandler: TokenExpirationHandler = object : TokenExpirationHandler {
        // runBlocking blocks the calling thread until the first emission arrives; a null emission
        // or a null token returns null.
        override fun onTokenExpired(): String? = runBlocking {
            GetKycAccessTokenUseCase(repository).first()?.token
        }
    }

    init {
        GetKycAccessTokenUseCase(repository).onEach { token ->
            stateFlow.update { cur ->
                cur.copy(accessToken = token)
            }
        }.collectFlowWithDelay(initRequestId)
    }

    fun updateState(data: KycVerificationData) {
        stateFlow.update { it.copy(data = data) }

        useCase.execute(
            Unit,
            viewModelScope
        ).collectFlowWithDelay(requestId)
    }
}
