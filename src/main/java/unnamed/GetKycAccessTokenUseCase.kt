package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * The identity SDK's access token as a flow: each collection asks the server once and emits the
 * token, or null when the request failed.
 */
internal class GetKycAccessTokenUseCase(val repository: KycRepository) : Flow<KycAccessTokenModel?> {
    override suspend fun collect(collector: FlowCollector<KycAccessTokenModel?>) =
        flow(kycAccessTokenEmitter(this)).collect(collector)
}
