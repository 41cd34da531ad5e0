package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * First sign-up step: gets a reCAPTCHA token from [channelCollector] and registers the login; the
 * server answers with the confirmation the code is then checked for.
 */
class SignUpDependencies(
    private val repository: NetworkRepository,
    private val channelCollector: ChannelCollector,
) : PaginatedUseCaseBase<ConfirmResult, CodeConfirmErrorModel, SignUpData>() {
    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<ConfirmResult, CodeConfirmErrorModel>>,
        params: SignUpData,
    ) {
        channelCollector.collect(
            { captcha ->
                when (val result = repository.signUp(params.type, params.login, params.password, captcha, params.referralCode)) {
                    is Result2.Success -> emitValue(collector, result.data)
                    is Result2.Failed -> emitData(collector, result.businessError ?: CodeConfirmErrorModel())
                }
            },
            { error -> emitData(collector, CodeConfirmErrorModel(message = error.message)) }
        )
    }
}
