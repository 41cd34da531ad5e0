/*
 * Calls the awards service to fetch app info and to submit a task, turning each HTTP response into
 * an ApiResult and then into a Result2. Both methods catch any thrown exception, log it, and treat
 * it as a FAILED status with no body or error. The fetch path builds its Result2 itself, while
 * submit passes the ApiResult to the shared dispatcher.
 */
package unnamed

internal class ServiceExecutor(
    val service: ValueWithStatus<AwardsService>,
    val dispatcher: ResponseHandler
) {
    suspend fun execute(): Result2<AwardsModel, *> {
        val result = kotlin.runCatching {
            service.value.fetchMobileAppInfo()
        }
        // The exception is only logged; it is not carried further, so callers see only a FAILED
        // status.
        result.exceptionOrNull()?.let { Logger.d(it) }
        val apiResult = if (result.exceptionOrNull() == null) {
            val response = result.getOrThrow()
            // A non-successful response keeps no body, and its error body is parsed as Any, so
            // fetch callers never get a typed error.
            val (body, error) = if (response.raw().isSuccessful) {
                response.body() to null
            } else {
                null to ApiResult.parseError(response, service.status, Any::class)
            }
            ApiResult(body, error, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }
        val status = apiResult.responseStatus
        // Success needs a SUCCESS status from the HTTP code and no parsed error; a missing body,
        // or a body whose result maps to no model, also gives Failed(null, null).
        return if (status == ResponseStatus.SUCCESS && apiResult.error == null) {
            if (status == ResponseStatus.FAILED) {
                Result2.Failed(null, Exception())
            } else {
                val data = apiResult.data
                if (data == null) {
                    Result2.Failed(null, null)
                } else {
                    val model = data.result?.toAwardsModel()
                    if (model != null) Result2.Success(model) else Result2.Failed(null, null)
                }
            }
        } else {
            Result2.Failed(null, null)
        }
    }

    suspend fun submit(name: String, value: String): Result2<SendAwardTaskResponse, SendAwardTaskResponseError> {
        val result = kotlin.runCatching {
            service.value.submitModeration(
                SendAwardsTaskRequest(
                    name,
                    AwardTaskData(code = value)
                )
            )
        }
        result.exceptionOrNull()?.let { Logger.d(it) }
        val apiResult = if (result.exceptionOrNull() == null) {
            val response = result.getOrThrow()
            val (body, error) = if (response.raw().isSuccessful) {
                response.body() to null
            } else {
                null to ApiResult.parseError(response, service.status, SendAwardTaskResponseError::class)
            }
            ApiResult(body, error, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }
        // Unlike execute, the mapping to Result2 is left to the dispatcher, with identity
        // functions for both the body and the error.
        return dispatcher.handle(apiResult.data, apiResult.error, apiResult.responseStatus, { it }, { it })
    }
}
