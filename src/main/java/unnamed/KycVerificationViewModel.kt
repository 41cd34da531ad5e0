package unnamed

import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking

class KycVerificationViewModel(
    private val repository: KycRepository,
    private val useCase: StatusUseCase,
) : BaseEffectViewModel<KycVerificationState, Any, KycVerificationEffect>() {
    private val stateFlow = StateFlowFactory.create(KycVerificationState())
    val uiState = stateFlow.asStateFlow()
    /**
     * Separate ids keep the initial token load and the status observation apart.
     */
    private val initRequestId = IdGenerator.counter.getAndIncrement()
    private val requestId = IdGenerator.counter.getAndIncrement()
    private val tokenHandler: TokenExpirationHandler = object : TokenExpirationHandler {
        // runBlocking holds the SDK's calling thread until a fresh token arrives. The result is
        // null if the first emission or its token is null.
        override fun onTokenExpired(): String? = runBlocking {
            BlockFlow(GetKycAccessTokenUseCaseInvoke(repository, null)).first()?.token
        }
    }

    init {
        collectFlowWithDelay(BlockFlow(GetKycAccessTokenUseCaseInvoke(repository, null)).onEach { token ->
            stateFlow.update { cur ->
                cur.copy(accessToken = token)
            }
        }, initRequestId)
    }

    /**
     * The data is stored before the status observation starts under requestId.
     */
    fun updateState(data: KycVerificationData) {
        stateFlow.update { it.copy(data = data) }

        collectFlowWithDelay(
            useCase.observe(
                Unit,
                viewModelScope
            ),
            requestId
        )
    }
}
