package unnamed

class CurrencyPairSubmitUseCase(private val apiProvider: NetworkRepository) : RetriableUseCase<AuthTokens, String, ChangePasswordData>() {
    override suspend fun StatisticsEvent.invoke(params: ChangePasswordData) {
        val result = apiProvider.signIn(params.password, params.payload)
        // Every branch emits exactly once: success with the tokens, or an error. An incomplete
        // success carries no error cause.
        when (result) {
            is Result2.Success -> {
                val data = result.data
                // Success is reported only when both tokens came back
                if (data != null && !data.accessToken.isNullOrEmpty() && !data.refreshToken.isNullOrEmpty()) {
                    emitSuccess(data)
                } else {
                    emitError(null)
                }
            }
            is Result2.Failed -> emitError(result.businessError)
        }
    }
}
