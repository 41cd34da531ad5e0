package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CurrencyPairSubmitUseCase(private val apiProvider: NetworkRepository) : RetriableUseCase<AuthTokens, String, ChangePasswordData>() {
    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<AuthTokens, String>>, params: ChangePasswordData) {
        val result = apiProvider.signIn(params.password, params.payload)
        // Every branch emits exactly once: success with the tokens, or an error. An incomplete
        // success carries no error cause.
        when (result) {
            is Result2.Success -> {
                val data = result.data
                // Success is reported only when both tokens came back
                if (data != null && !data.accessToken.isNullOrEmpty() && !data.refreshToken.isNullOrEmpty()) {
                    emitValue(collector, data)
                } else {
                    emitData(collector, null)
                }
            }
            is Result2.Failed -> emitData(collector, result.businessError)
        }
    }
}
