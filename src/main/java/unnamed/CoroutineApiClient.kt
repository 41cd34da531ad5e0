/*
 * Wraps each payout endpoint of the WalletPayoutApi held in service in a suspend method that
 * returns Result2. Each call runs inside runCatching. toApiResult turns the outcome into an
 * ApiResult with data, parsed error and status, using service.status as the Json for error bodies.
 * Most methods then pass that ApiResult to db.handle with one mapper for data and one for errors.
 * performAction builds its result itself.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.json.Json

class CoroutineApiClient(
    val service: ValueWithStatus<WalletPayoutApi>,
    val scope: EventChannelHolder,
    payoutDependency: WalletPayoutDependency,
    val db: ApiResultHandler
) {
    /**
     * Turns a caught call into ApiResult. A thrown exception is logged and gives FAILED with no
     * data and no error. A successful HTTP reply keeps the body only if castData accepts its type.
     * Otherwise the error body is parsed as errorType.
     */
    private inline fun <reified T, E : Any> toApiResult(result: kotlin.Result<retrofit2.Response<*>>, json: Json, errorType: KClass<E>, castData: (Any?) -> T?): ApiResult<T, E> {
        val exception = result.exceptionOrNull()
        if (exception != null) {
            Logger2.logger.d(exception)
            return ApiResult(null, null, ResponseStatus.FAILED)
        }
        val apiResponse = result.getOrThrow()
        // Success is judged from the raw response; a 2xx body that castData rejects still gives
        // null data with the status taken from its code.
        if (apiResponse.raw().isSuccessful) {
             return ApiResult(castData(apiResponse.body()), null, ResponseStatus.fromCode(apiResponse.raw().code))
        }
        val error = ApiResult.parseError(apiResponse, json, errorType)
        return ApiResult(null, error, ResponseStatus.fromCode(apiResponse.raw().code))
    }

    suspend fun performAction(request: PayoutAddressRequest): Result2<Unit, String> {
        val response = toApiResult(runCatching { service.value.validatePayoutAddress(request) }, service.status, ErrorBody::class) { it as? Unit }
        val data = response.data
        val error = response.error
        val status = response.responseStatus
        // Only SUCCESS with no parsed error can succeed, and because castData is `it as? Unit`,
        // any body that is not Unit gives Failed(null, null).
        return if (status == ResponseStatus.SUCCESS && error == null) {
            if (status == ResponseStatus.FAILED) Result2.Failed(null, Exception())
            else if (data == null) Result2.Failed(null, null)
            else Result2.Success(data)
        } else {
            // Any other status or a parsed error fails with the error's message, or with null when
            // nothing was parsed, such as after a thrown exception that gave FAILED.
            val failureCause = error?.message
            Result2.Failed(failureCause, null)
        }
    }

     suspend fun performQuery(request: CommissionRequest): Result2<CalcPriorityModel, CommissionErrorsModel> {
        val response = toApiResult(runCatching { service.value.calculatePayout(request) }, service.status, CommissionResponseError::class) { it as? CommissionResponse }
        // The error mapper keeps the message and only the first address error, if there is one.
        return db.handle(response.data, response.error, response.responseStatus, { data: CommissionResponse ->
            // Each fee level present becomes a priority of its type; missing levels are dropped
            // and the rest sorted by type. No fees give null.
            data.fees?.let { fees ->
                CalcPriorityModel(listOfNotNull(
                    fees.recommended?.toPriority(TransactionPriority.RECOMMENDED),
                    fees.economy?.toPriority(TransactionPriority.ECONOMY),
                    fees.high?.toPriority(TransactionPriority.HIGH),
                    fees.highest?.toPriority(TransactionPriority.HIGHEST),
                ).sortedBy { it.type })
            }
        }, { error: CommissionResponseError -> CommissionErrorsModel(error.message, error.errors?.address?.firstOrNull()) })
    }

    suspend fun lookupByKey(key: String): Result2<WithdrawalCancelResponse, String> {
        val response = toApiResult(runCatching { service.value.cancelPayout(WithdrawalCancelRequest(key)) }, service.status, WithdrawalCancelResponseError::class) { it as? WithdrawalCancelResponse }
        // Successful bodies pass through unchanged, and errors are reduced to their error field.
        return db.handle(response.data, response.error, response.responseStatus, { it }, { error: WithdrawalCancelResponseError -> error.error })
    }

    suspend fun submitBatch(list: List<BatchItem>): Result2<CodeCheckResponse, CodeErrors> {
        // Items are converted in list order before the call, so an empty list sends a request with
        // no items.
        val items = list.map { it.toBatchRequestItem() }
        val response = toApiResult(runCatching { service.value.checkPayoutCode(CodeConfirmationRequest(items)) }, service.status, CodeErrors::class) { it as? CodeCheckResponse }
        // Both data and error pass through unmapped, so callers get CodeErrors exactly as parsed.
        return db.handle(response.data, response.error, response.responseStatus, { it }, { it })
    }

    suspend fun sendCommand(request: WithdrawalCreateRequest): Result2<List<ConfirmResult>, String> {
        val response = toApiResult(runCatching { service.value.createPayoutDetails(request) }, service.status, ErrorBody::class) { it as? ProfileData }
        // Each returned item becomes a ConfirmResult, and a body whose items are null gives null
        // data to the handler.
        return db.handle(response.data, response.error, response.responseStatus, { data: ProfileData -> data.items?.map { it.toAuthorization() } }, { error: ErrorBody -> error.message })
    }

    suspend fun sendTransfer(request: WithdrawalCreateRequest): Result2<CodeCheckResponse, String> {
        // Takes the same request type as sendCommand but calls createPayout, which yields a
        // CodeCheckResponse.
        val response = toApiResult(runCatching { service.value.createPayout(request) }, service.status, ErrorBody::class) { it as? CodeCheckResponse }
        return db.handle(response.data, response.error, response.responseStatus, { it }, { error: ErrorBody -> error.message })
    }
}

/**
 * Fields are copied across with the given type, and the travel-rule flag is true only when
 * travelRule equals true, so null counts as false.
 */
private fun PriorityDto.toPriority(type: TransactionPriority) =
    PriorityModel(type, commission, gateway, amount, ttl, travelRule == true)
