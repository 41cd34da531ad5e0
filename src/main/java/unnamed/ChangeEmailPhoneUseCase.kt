package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Changes the account's e-mail or phone (v1/user/change/email, v1/user/change/phone) with a
 * reCAPTCHA token from [captcha]; success carries the confirmations the server sent codes for, a
 * failure the server's message.
 */
class ChangeEmailPhoneUseCase(
    val api: RemoteSource,
    private val captcha: ChannelCollector,
) : SuspendFunction<List<ConfirmResult>, String, SendRequest>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<List<ConfirmResult>, String>>,
        params: SendRequest,
    ) {
        captcha.collect({ token ->
            // A type other than "EMAIL" or "PHONE" makes no call and emits null.
            val result = when (params.method) {
                "EMAIL" -> api.refreshPair(params.value, token)
                "PHONE" -> api.updatePair(params.value, token)
                else -> null
            }
            emitContactResult(collector, result)
        }, { emitData(collector, null) })
    }
}
