package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends the code of a confirmation again (`v1/confirmation/re-send`), by the payload the server
 * gave with it. A refusal carries the server's message.
 */
class ConfirmationApi(private val api: ValueWithStatus<AuthApi>) : SuspendFunction<ResendCodeResponse, String, ResendCodeUseCaseData>() {

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<ResendCodeResponse, String>>, params: ResendCodeUseCaseData) {
        val response = runCatching { api.value.resendConfirmation(params.payload) }.getOrNull()
        val body = response?.body()
        if (response != null && response.isSuccessful && body != null) {
            emitValue(collector, body)
        } else {
            emitData(collector, response?.errorBody()?.string())
        }
    }

    fun resendCode(data: ResendCodeUseCaseData, scope: CoroutineScope): Flow<Resource.ResourceState<ResendCodeResponse, String>> = execute(data, scope)
}
