/*
 * Fetches hub page content through the held API and turns the outcome into an ApiResult carrying
 * data, error and response status. It then maps that result to a Result2 by converting the body. A
 * thrown call is logged and becomes a FAILED status with no data and no error.
 */
package unnamed

class SafeRequestExecutor(
    private val service: ValueWithStatus<HubPageContentApi>,
    private val converter: HubPageContentConverter
) {

    suspend fun executeSafely(): Result2<HubPageContent, *> {
        val holder = service
        val result = runCatching {
            holder.value.fetchHubPageContent()
        }
        // Only the exception is logged, and execution continues so that a failure still yields a
        // result.
        result.exceptionOrNull()?.let { Logger.d(it) }

        val apiResult = if (result.exceptionOrNull() == null) {
            val response = result.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                response.body() to null
            } else {
                // A non-2xx response has its error body parsed as a string, using the holder's
                // status.
                null to ApiResult.parseError(response, holder.status, String::class)
            }
            // The status comes from the HTTP code of the raw response, whether or not the body was
            // read.
            ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        val transform: (HubPageContentResponse) -> HubPageContent? = { converter.convert(it) }
        val error = apiResult.error
        val status = apiResult.responseStatus
        // Success needs both a SUCCESS status and no error; otherwise the parsed error is
        // returned, which is null when the call threw.
        return if (status == ResponseStatus.SUCCESS && error == null) {
            if (status == ResponseStatus.FAILED) {
                Result2.Failed(null, Exception())
            } else {
                val data = apiResult.data
                if (data == null) {
                    Result2.Failed(null, null)
                } else {
                    // A null body or a converter returning null both yield Failed with no error
                    // and no exception.
                    transform(data)?.let { Result2.Success(it) } ?: Result2.Failed(null, null)
                }
            }
        } else {
            Result2.Failed(error, null)
        }
    }
}
