/*
 * Submits a password change with the given payload and turns the network result into a flow
 * emission. It emits a CodeConfirmationResult only when the response carries both a non-empty
 * access token and a non-empty refresh token, otherwise data that is null or an error message.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CurrencyPairSubmitUseCase(private val apiProvider: NetworkRepository) : RetriableUseCase<CodeConfirmationResult, String, ChangePasswordData>() {
    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<CodeConfirmationResult, String>>, params: ChangePasswordData) {
        val result = apiProvider.changePassword(params.payload, params.password)
        when (result) {
            is Result2.Success -> {
                val data = result.data?.result?.let { CodeConfirmationResult(it.token, it.refreshToken) }
                // Success is reported only when both tokens came back
                if (data != null && !data.accessToken.isNullOrEmpty() && !data.refreshToken.isNullOrEmpty()) {
                    emitValue(collector, data)
                } else {
                    emitData(collector, null)
                }
            }
            is Result2.Failed -> emitData(collector, result.businessError?.message)
        }
    }
}
