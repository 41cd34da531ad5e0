package unnamed

import retrofit2.Response

/**
 * Google Authenticator: [getTwoFactorSetup] asks for the secret to enable it with, and
 * [checkTwoFactorCode] sends the code the user read from the app. A thrown call is logged and
 * becomes FAILED with no data and no error; otherwise a 2xx keeps the body and any other code has
 * its error body parsed, and the status follows the HTTP code.
 */
class TwoFactorRepository(
    private val apiService: ValueWithStatus<TwoFactorApi>,
    private val responseHandler: ResultHandler3
) {

    suspend fun getTwoFactorSetup(): Result2<Google2FaResponse, Unit> {
        val result = toApiResult(runCatching { apiService.value.getTwoFactorSetup() })
        return responseHandler.handle(result.data, result.error, result.responseStatus, { it }, { it })
    }

    suspend fun checkTwoFactorCode(request: Google2FaRequest): Result2<BatchUploadDto, Unit> {
        val result = toApiResult(runCatching { apiService.value.checkTwoFactorCode(request) })
        return responseHandler.handle(result.data, result.error, result.responseStatus, { it }, { it })
    }

    private inline fun <reified T> toApiResult(call: kotlin.Result<Response<T>>): ApiResult<T, Unit> {
        call.exceptionOrNull()?.let { ErrorLogger.log(it) }
        val response = call.getOrNull() ?: return ApiResult(null, null, ResponseStatus.FAILED)
        val (data, error) = if (response.raw().isSuccessful) {
            (response.body() as? T) to null
        } else {
            null to ApiResult.parseError(response, apiService.status, Unit::class)
        }
        return ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
    }
}
