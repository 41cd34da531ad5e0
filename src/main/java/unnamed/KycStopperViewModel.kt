/*
 * Keeps the current KYC access token in a state flow that starts as null and takes each token the
 * access-token use case emits once collection starts in init.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

internal class KycStopperViewModel(
    val kycRepository: KycRepository,
    private val statusUseCase: StatusUseCase
) : BaseEffectViewModel<KycState, Any, KycStopperEffect>() {
    val stateFlow = MutableStateFlow(KycState(accessToken = null))
    val state = stateFlow.asStateFlow()
    val id = IdGenerator.counter.getAndIncrement()

    val tokenExpirationHandler = KycTokenHandler(this)

    init {
        // The collect job draws its own number from the shared counter, so it never equals id.
        val collectJobId = IdGenerator.counter.getAndIncrement()
        GetKycAccessTokenUseCase(kycRepository)
            .onEach { token -> stateFlow.update { it.copy(accessToken = token) } }
            .collectFlowWithDelay(collectJobId)
    }
}
