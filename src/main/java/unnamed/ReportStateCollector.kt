package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Signs in with the given credentials: gets a reCAPTCHA token from [store], sends the login and
 * reports either the confirmations the server asks for or the refusal through the emitter.
 */
class ReportStateCollector(
    private val source: NetworkRepository,
    private val store: ChannelCollector,
) : PaginatedUseCaseBase<List<ConfirmResult>, ExtendedAuthConfirmModel, SignInRequest>() {
    override suspend fun factory(
        emitter: FlowCollector<Resource.ResourceState<List<ConfirmResult>, ExtendedAuthConfirmModel>>,
        reportState: SignInRequest,
    ) {
        // Errors are passed to emitData rather than propagating out of factory.
        store.collect(
            { captcha ->
                when (val result = source.login(reportState.login, reportState.password, captcha)) {
                    is Result2.Success -> emitValue(emitter, result.data.result.orEmpty().map { it.toAuthorization() })
                    is Result2.Failed -> emitData(emitter, result.businessError?.toModel())
                }
            },
            { error -> emitData(emitter, ExtendedAuthConfirmModel(message = error.message)) }
        )
    }

}
