/*
 * Checks for an app update by sending the version string to the health API's checkVersion and
 * turning the outcome into an ApiResult. A thrown call is logged and becomes FAILED with neither
 * data nor error. A response yields either its body or a parsed error, with a status from the HTTP
 * code. The handler maps data to AppUpdateCheckModel and passes the Unit error through unchanged.
 */
package unnamed

internal class ConfigurationRepositoryImpl(private val apiProvider: ValueWithStatus<HealthApi>, private val responseHandler: ApiResultHandler) : UpdateRepository {
    
    override suspend fun checkAppUpdate(version: String): Result2<AppUpdateCheckModel, Unit> {
        val result = runCatching {
            apiProvider.value.checkVersion(CheckVersionRequest(version))
        }
        result.onFailure(Logger3::d)
        val apiResult = if (result.exceptionOrNull() == null) {
            val response = result.getOrThrow()
            // A successful response carries the body, otherwise the error payload is parsed
            val (body, error) = if (response.raw().isSuccessful) {
                response.body() to null
            } else {
                // parseError gets the provider's status and Unit's class as the error type.
                null to ApiResult.parseError(response, apiProvider.status, Unit::class)
            }
            // Status follows the HTTP code even when the body is null.
            ApiResult(body, error, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }
        return responseHandler.handle(
            apiResult.data, apiResult.error, apiResult.responseStatus, ::AppUpdateCheckModel, { error: Unit -> error }
        )
    }
}
