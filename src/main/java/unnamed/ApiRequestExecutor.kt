/*
 * Calls three notification endpoints and turns each outcome into a Result2. Every method takes the
 * same path. It runs the call inside runCatching, rethrows cancellation and logs any other
 * failure. It then builds an ApiResult from the raw response: the body on a 2xx response, or an
 * error parsed with the converter from apiService.status, plus a status taken from the HTTP code.
 * The result becomes Success only when the status is SUCCESS, no error was parsed and the body is
 * non-null. A thrown exception yields status FAILED, which always ends as Failed(null, null).
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

class ApiRequestExecutor(val apiService: ValueWithStatus<NotificationApi>, val logger: ApiResultHandler) {
    /**
     * Returns a Result2: Success with the mapped body, or Failed with the parsed error
     * body or with nothing.
     */
    suspend fun requestByText(text: String): Any {
        // Any exception from the call other than cancellation is logged and becomes status FAILED
        // instead of propagating.
        val result = runCatching {
            apiService.value.getMobileAppNotifications(ChannelInfoRequest(text))
        }
        val failure = result.exceptionOrNull()
        // Cancellation must reach the caller's coroutine so the request stops with its scope.
        // Swallowing it here would turn a cancelled job into an ordinary FAILED result.
        if (failure is CancellationException) throw failure
        if (failure != null) {
            Logger.d(failure)
        }
        val apiResult = if (result.exceptionOrNull() == null) {
            // This cannot throw, because this branch only runs when runCatching recorded no
            // exception.
            val response = result.getOrThrow()
            val converter = apiService.status
            val errorType = Unit::class
            // isSuccessful covers codes 200 to 299. For example, a 404 keeps no body and stores
            // whatever parseError produces from the error body, typed against Unit.
            val parts = if (response.raw().isSuccessful) {
                Pair(response.body(), null)
            } else {
                Pair(null, ApiResult.parseError(response, converter, errorType))
            }
            val responseStatus = ResponseStatus.fromCode(response.raw().code)
            ApiResult(parts.first, parts.second, responseStatus)
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }
        // Pulls the result field out of the notifications envelope. Only this method maps its
        // body; the other two return the body itself.
        val mapper = { response: MainNotificationsResponse -> response.result }
        val error = apiResult.error
        val status = apiResult.responseStatus
        // Success needs status SUCCESS and no parsed error. Every other combination ends as
        // Failed.
        return if (status == ResponseStatus.SUCCESS && error == null) {
            if (status == ResponseStatus.FAILED) {
                Result2.Failed(null, Exception())
            } else {
                val data = apiResult.data
                // A null body still yields Failed with neither error nor exception.
                if (data == null) {
                    Result2.Failed(null, null)
                } else {
                    // A null result from the mapper also counts as Failed.
                    val mapped = mapper.invoke(data)
                    if (mapped != null) Result2.Success(mapped) else Result2.Failed(null, null)
                }
            }
        } else {
            // Carries the parsed error. It is null when the call threw, or when a 2xx response
            // mapped to a status other than SUCCESS.
            Result2.Failed(error, null)
        }
    }

    /**
     * Sends the text as a HideNotificationRequest and follows the same conversion as
     * requestByText, except that the body is Unit and is returned unmapped.
     */
    suspend fun requestByDate(text: String): Any {
        val result = runCatching {
            apiService.value.hideNotifications(HideNotificationRequest(text))
        }
        val failure = result.exceptionOrNull()
        if (failure is CancellationException) throw failure
        if (failure != null) {
            Logger.d(failure)
        }
        val apiResult = if (result.exceptionOrNull() == null) {
            val response = result.getOrThrow()
            val converter = apiService.status
            val errorType = Unit::class
            val parts = if (response.raw().isSuccessful) {
                Pair(response.body(), null)
            } else {
                Pair(null, ApiResult.parseError(response, converter, errorType))
            }
            val responseStatus = ResponseStatus.fromCode(response.raw().code)
            ApiResult(parts.first, parts.second, responseStatus)
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }
        val error = apiResult.error
        val status = apiResult.responseStatus
        return if (status == ResponseStatus.SUCCESS && error == null) {
            if (status == ResponseStatus.FAILED) {
                Result2.Failed(null, Exception())
            } else {
                val data = apiResult.data
                if (data == null) {
                    Result2.Failed(null, null)
                } else {
                    // The body is already Unit, so any non-null body becomes Success(Unit).
                    val mapped: Unit? = data
                    if (mapped != null) Result2.Success(mapped) else Result2.Failed(null, null)
                }
            }
        } else {
            Result2.Failed(error, null)
        }
    }

    /**
     * Marks all notifications read and takes no argument. The outcome is folded exactly as in
     * requestByDate.
     */
    suspend fun requestDefault(): Any {
        val result = runCatching {
            apiService.value.markAllNotificationsRead()
        }
        val failure = result.exceptionOrNull()
        if (failure is CancellationException) throw failure
        if (failure != null) {
            Logger.d(failure)
        }
        val apiResult = if (result.exceptionOrNull() == null) {
            val response = result.getOrThrow()
            val converter = apiService.status
            val errorType = Unit::class
            val parts = if (response.raw().isSuccessful) {
                Pair(response.body(), null)
            } else {
                Pair(null, ApiResult.parseError(response, converter, errorType))
            }
            val responseStatus = ResponseStatus.fromCode(response.raw().code)
            ApiResult(parts.first, parts.second, responseStatus)
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }
        val error = apiResult.error
        val status = apiResult.responseStatus
        return if (status == ResponseStatus.SUCCESS && error == null) {
            if (status == ResponseStatus.FAILED) {
                Result2.Failed(null, Exception())
            } else {
                val data = apiResult.data
                if (data == null) {
                    Result2.Failed(null, null)
                } else {
                    val mapped: Unit? = data
                    if (mapped != null) Result2.Success(mapped) else Result2.Failed(null, null)
                }
            }
        } else {
            Result2.Failed(error, null)
        }
    }

}
