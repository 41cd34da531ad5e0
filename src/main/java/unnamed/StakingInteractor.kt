package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The staking form's requests: creating a freeze request (v2/staking/freeze/create-request), which
 * answers with the confirmations to ask for.
 */
class StakingInteractor(
    private val freezeRequest: ResultHandler,
) {
    /** The flow is cold: the request is made when it is collected, in [scope]. */
    fun createConfirmRequest(
        request: StakingConfirmRequestDomainModel,
        scope: CoroutineScope,
    ): Flow<Resource.ResourceState<List<ConfirmResult>, StakingFreezeErrorResponse>> =
        freezeRequest.execute(request, scope)
}
