package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The on-ramp widget of a wallet and network: its id and the link of its page, which the server
 * makes (CodeVerifier over the ramp link); a failure emits its error.
 */
class GetWidgetParamsUseCase(
    private val codeVerifier: CodeVerifier,
) : SuspendFunction<WidgetParamsModel, Any, WidgetParamsRequest>() {

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<WidgetParamsModel, Any>>, params: WidgetParamsRequest) {
        when (val result = codeVerifier.verifyCode(UuidNetworkParams(params.walletUuid, params.networkCode))) {
            is Resource.ResourceState.ResourceSuccess -> collectData(collector, result.data.result)
            is Resource.ResourceState.Failure -> collector.emit(result)
            Resource.ResourceState.Loading -> Unit
        }
    }
}
