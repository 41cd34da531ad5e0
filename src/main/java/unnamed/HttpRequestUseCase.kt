package unnamed

import kotlin.coroutines.cancellation.CancellationException

/**
 * Sends one feature eligibility request through [service]; a success for the same request is
 * kept for the cache time. A thrown call is logged and becomes FAILED with no data and no error;
 * a non-2xx answer has its error body parsed as the error message.
 */
class HttpRequestUseCase(
    executor: RequestExecutor,
    private val service: ValueWithStatus<HttpService>
) : CachedRequestExecutor<RequestData2, Unit, String>(executor) {

    override suspend fun fetchRemote(params: RequestData2): Result2<Unit, String> {
        val result = runCatching { service.value.send(params) }
        result.exceptionOrNull()?.let {
            if (it is CancellationException) throw it
            ErrorLogger.log(it)
        }
        val response = result.getOrNull()
        val apiResult = if (response == null) {
            ApiResult<Unit, String>(null, null, ResponseStatus.FAILED)
        } else if (response.raw().isSuccessful) {
            ApiResult(response.body(), null, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, ApiResult.parseError(response, service.status, String::class), ResponseStatus.fromCode(response.raw().code))
        }
        return responseHandler.handle(apiResult.data, apiResult.error, apiResult.responseStatus, { it }, { it })
    }
}
