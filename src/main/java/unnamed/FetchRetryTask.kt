/*
 * Fetches the unread-notification count through a cached request executor with a zero cache
 * duration, turns the API call into an ApiResult and passes it to the responseHandler. A call that
 * throws is logged and becomes a FAILED status with neither data nor error. A response with a
 * non-success HTTP code has its error body parsed, with the holder's status used as the converter.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

internal class FetchRetryTask(
    executor: RequestExecutor,
    private val apiHolder: ValueWithStatus<NotificationApi>,
) : RetryTask, CachedRequestExecutor<Unit, Int, String>(executor) {
    override val cacheDuration: Duration
        get() = 0.seconds

    /**
     * The input is Unit, so every remote fetch is the same unread-count request.
     */
    override suspend fun fetchRemote(input: Unit) = fetchUnread()

    suspend fun fetchUnread() = runCatching { apiHolder.value.unreadNotifications() }
        .onFailure { Logger.logError(it) }
        .fold(onSuccess = { response ->
            val converter = apiHolder.status
            val unitClass = Unit::class
            val parsed = if (response.raw().isSuccessful) {
                // A missing body gives null data.
                Pair(response.body(), null)
            } else {
                Pair(null, ApiResult.parseError(response, converter, unitClass))
            }
            ApiResult<UnreadNotificationsResponse, Unit>(
                data = parsed.first,
                error = parsed.second,
                responseStatus = ResponseStatus.fromCode(response.raw().code)
            )
        }, onFailure = { _ ->
            ApiResult<UnreadNotificationsResponse, Unit>(
                data = null,
                error = null,
                responseStatus = ResponseStatus.FAILED
            )
        }).let { result ->
            // The count is the data; a Unit error body carries nothing to show.
            responseHandler.handle(result.data, result.error, result.responseStatus, { it.result?.count }, { _: Unit -> null as String? })
        }

}
