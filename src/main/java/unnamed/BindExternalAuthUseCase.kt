package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Binds the provider's account whose ID token [ExternalAuthData] carries to the signed-in user
 * (`v2/external-auth/oauth/bind`); a refusal gives the server's message.
 */
class BindExternalAuthUseCase(
    private val repository: NetworkRequester,
) : FlowUseCase<Unit, String?, ExternalAuthData>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<Unit, String?>>,
        params: ExternalAuthData,
    ) {
        when (val result = repository.executeRequest(params.provider, params.token.orEmpty())) {
            is Result2.Failed -> emitData(collector, result.businessError as? String)
            is Result2.Success -> emitValue(collector, Unit)
        }
    }
}
