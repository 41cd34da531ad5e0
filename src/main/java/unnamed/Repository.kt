package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * First password recovery step: gets a reCAPTCHA token and asks the server to send a recovery
 * code for the login; gives the confirmations the code went out for.
 */
class Repository(
    private val networkRepository: NetworkRepository,
    private val channelCollector: ChannelCollector,
) : PaginatedUseCaseBase<List<ConfirmResult>, CodeConfirmErrorModel, ResetPasswordRequest>() {
    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<List<ConfirmResult>, CodeConfirmErrorModel>>,
        params: ResetPasswordRequest,
    ) {
        channelCollector.collect(
            { captcha ->
                when (val result = networkRepository.requestPasswordRecovery(params.login.trim(), captcha)) {
                    is Result2.Success -> emitValue(collector, result.data.result.orEmpty().map { it.toAuthorization() })
                    is Result2.Failed -> emitData(collector, CodeConfirmErrorModel(message = result.businessError?.message))
                }
            },
            { error -> emitData(collector, CodeConfirmErrorModel(message = error.message)) }
        )
    }
}
