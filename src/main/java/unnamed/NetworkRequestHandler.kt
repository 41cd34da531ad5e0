/*
 * Calls two P2P API endpoints and turns each HTTP response into a Result2. Both methods follow the
 * same path. The call runs inside runCatching, and any thrown exception is logged. The outcome is
 * then folded into an ApiResult holding the body, a parsed error and a status taken from the HTTP
 * code. Only a SUCCESS status with no parsed error can lead to Success; everything else becomes
 * Failed.
 */
package unnamed

class NetworkRequestHandler(
    val apiServiceProvider: ValueWithStatus<P2pApi>,
    val dispatcher: ApiResultHandler
) {
    /**
     * Fetches the best offers. A successful response whose body or result is missing, or whose
     * result toModel maps to null, gives Failed(null, null).
     */
    suspend fun fetchResult(): Result2<OrdersModel, String> {
        // Reading value happens inside the lambda, so a throw from it is caught along with one
        // from the request itself.
        val result = runCatching { apiServiceProvider.value.getBestOffers() }
        result.exceptionOrNull()?.let { AppLogger.logError(it) }
        // The status comes only from the HTTP code through ResponseStatus.fromCode, so Success
        // also needs that mapping to give SUCCESS.
        val networkResponse = result.fold(
            onSuccess = { response ->
                val (body, error) = if (response.isSuccessful) {
                    response.body() to null
                } else {
                    // A non-successful response keeps only the parsed error.
                    null to ApiResult.parseError(response, apiServiceProvider.status, String::class)
                }
                ApiResult(body, error, ResponseStatus.fromCode(response.code()))
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) },
        )
        val error = networkResponse.error
        val status = networkResponse.responseStatus
        return if (status == ResponseStatus.SUCCESS && error == null) {
            if (status == ResponseStatus.FAILED) {
                Result2.Failed(null, Exception())
            } else {
                val body = networkResponse.data
                // A SUCCESS status with an empty body still fails, with neither an error message
                // nor an exception.
                if (body == null) {
                    Result2.Failed(null, null)
                } else {
                    val offers = body.result?.let { toModel(it) }
                    if (offers != null) Result2.Success(offers) else Result2.Failed(null, null)
                }
            }
        } else {
            // The error is a String, as parseError is asked for String::class.
            Result2.Failed(error, null)
        }
    }

    /**
     * Uses the same flow as fetchResult, for the profile with the given id. The DTO fields are
     * passed to P2pProfileModel by position, so their order must match that constructor's
     * parameters.
     */
    suspend fun fetchDetails(id: String): Result2<P2pProfileModel, String> {
        val result = runCatching { apiServiceProvider.value.getProfile(id) }
        result.exceptionOrNull()?.let { AppLogger.logError(it) }
        val networkResponse = result.fold(
            onSuccess = { response ->
                val (body, error) = if (response.isSuccessful) {
                    response.body() to null
                } else {
                    null to ApiResult.parseError(response, apiServiceProvider.status, String::class)
                }
                ApiResult(body, error, ResponseStatus.fromCode(response.code()))
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) },
        )
        val error = networkResponse.error
        val status = networkResponse.responseStatus
        return if (status == ResponseStatus.SUCCESS && error == null) {
            if (status == ResponseStatus.FAILED) {
                Result2.Failed(null, Exception())
            } else {
                val body = networkResponse.data
                if (body == null) {
                    Result2.Failed(null, null)
                } else {
                    // A null result field gives Failed. Null orders still build a profile, with
                    // orders set to null.
                    val dto = body.result
                    val profile = if (dto != null) {
                        // Orders go through toModel as the offers do in fetchResult.
                        val orders = dto.orders?.let { toModel(it) }
                        P2pProfileModel(
                            dto.nickname,
                            dto.isCurrentUser,
                            dto.isVerified,
                            dto.joinedOn,
                            dto.allTrades,
                            dto.activeSellOrders,
                            dto.activeBuyOrders,
                            dto.totalActiveOffersCount,
                            dto.totalTradesCount,
                            dto.totalCompletionPercent,
                            dto.positiveFeedbackPercent,
                            dto.positiveFeedbacksCount,
                            dto.negativeFeedbacksCount,
                            dto.totalFeedbacksCount,
                            orders,
                            dto.isOnline,
                        )
                    } else {
                        null
                    }
                    if (profile != null) Result2.Success(profile) else Result2.Failed(null, null)
                }
            }
        } else {
            // Reached for a non-SUCCESS status or any parsed error. A thrown call also lands here,
            // with error null, because its ApiResult carries status FAILED and no error.
            Result2.Failed(error, null)
        }
    }
}
