package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Removes the binding of [ExternalAuthData]'s provider from the signed-in user
 * (`v2/external-auth/oauth/unbind`); a refusal gives the server's message.
 */
class UnbindExternalAuthUseCase(
    private val repository: NetworkRequester,
) : FlowUseCase<Unit, String?, ExternalAuthData>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<Unit, String?>>,
        params: ExternalAuthData,
    ) {
        when (val result = repository.executeRequestByKey(params.provider)) {
            is Result2.Failed -> emitData(collector, result.businessError as? String)
            is Result2.Success -> emitValue(collector, Unit)
        }
    }
}
