/*
 * Checks a sign-up code. factory hands dispatcherProvider.collect two callbacks. The first
 * receives a captcha value, calls checkRegistrationCode and emits either the new tokens or an
 * error model. The second turns an error into an error model that carries its message.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Second sign-up step: checks the code sent for the registration, with a reCAPTCHA token from
 * [dispatcherProvider]; a passed check gives the new session's tokens.
 */
class SignUpCodeConfirmationUseCase(
    private val networkRepository: NetworkRepository,
    private val dispatcherProvider: ChannelCollector
) : PaginatedUseCaseBase<CodeConfirmationResult, CodeConfirmErrorModel, SignUpCodeConfirmationUseCaseData>() {
    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<CodeConfirmationResult, CodeConfirmErrorModel>>,
        data: SignUpCodeConfirmationUseCaseData
    ) {
        dispatcherProvider.collect(
            { captcha ->
                val referralCode = data.referralCode.ifBlank { null }
                // A blank referral code is sent as null. A failure without a business error emits
                // an empty CodeConfirmErrorModel. A success with a null result yields null tokens
                // rather than failing.
                when (val result = networkRepository.checkRegistrationCode(data.code, data.payload, captcha, referralCode)) {
                    is Result2.Success -> emitValue(collector, CodeConfirmationResult(result.data.result?.token, result.data.result?.refreshToken))
                    is Result2.Failed -> emitData(collector, result.businessError ?: CodeConfirmErrorModel())
                }
            },
            { error -> emitData(collector, CodeConfirmErrorModel(message = error.message)) }
        )
    }
}
