package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Adds an e-mail or phone to the account (v1/user/connect/email, v1/user/connect/phone) with a
 * reCAPTCHA token from [captcha]; success carries the confirmations the server sent codes for, a
 * failure the server's message.
 */
class AddEmailPhoneUseCase(
    val walletRepository: RemoteSource,
    private val captcha: ChannelCollector,
) : SuspendFunction<List<ConfirmResult>, String, AddEmailPhoneUseCaseData>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<List<ConfirmResult>, String>>,
        params: AddEmailPhoneUseCaseData,
    ) {
        // The reCAPTCHA error is ignored; the collector receives null data.
        captcha.collect({ token ->
            // Only EMAIL and PHONE, matched case-sensitively, call the repository.
            val result = when (params.type) {
                "EMAIL" -> walletRepository.createTriple(params.login, token, params.password)
                "PHONE" -> walletRepository.updateTriple(params.login, token, params.password)
                else -> null
            }
            emitContactResult(collector, result)
        }, { emitData(collector, null) })
    }
}

/** A failure sends the server's message; a success its confirmations; an unknown type null. */
internal suspend fun emitContactResult(
    collector: FlowCollector<Resource.ResourceState<List<ConfirmResult>, String>>,
    result: Any?,
) {
    when (result) {
        is Result2.Failed<*> -> FlowUseCase.emitData(collector, (result.businessError as? ErrorBody)?.message)
        is Result2.Success<*> -> FlowUseCase.emitValue(
            collector,
            (result.data as? ContactChangeResponse)?.items.orEmpty().map { it.toAuthorization() },
        )
        else -> FlowUseCase.emitData(collector, null)
    }
}
