package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.json.Json as JsonFormat

class CoroutineApiClient(
    val service: ValueWithStatus<WalletPayoutApi>,
    val scope: ServiceHolder2,
    payoutDependency: WalletPayoutDependency,
    val db: ResultHandler3
) {
    /**
     * Turns a caught call into ApiResponse2. A thrown exception is logged and gives FAILED with no
     * data and no error. A successful HTTP reply keeps the body only if castData accepts its type.
     * Otherwise the error body is parsed as errorType.
     */
    private inline fun <reified T> toApiResponse2(result: Result<ApiResponse<*>>, json: JsonFormat, errorType: KClass<*>, castData: (Any?) -> T?): ApiResult<T, *> {
        val exception = result.exceptionOrNull()
        if (exception != null) {
            Logger2.logger.d(exception)
            return ApiResult(null, null, ResponseStatus.FAILED)
        }
        val apiResponse = result.getOrThrow()
        // In both HTTP branches the status comes from the response code, not from whether a body
        // or error was found.
        if (apiResponse.response.isSuccessful) {
             return ApiResult(castData(apiResponse.body), null, ResponseStatus.fromCode(apiResponse.response.code))
        }
        val error = ApiResult.parseError(apiResponse, json, errorType)
        return ApiResult(null, error, ResponseStatus.fromCode(apiResponse.response.code))
    }

    suspend fun performAction(request: PayoutAddressRequest): Result2<*, *> {
        // The body is cast to Unit, so any other body type leaves data null.
        val response = toApiResponse2(runCatching { service.value.validatePayoutAddress(request) }, service.status, PayoutAddressError::class) { it as? Unit }
        val data = response.data
        val error = response.error
        val status = response.responseStatus
        // Success needs a SUCCESS status, no parsed error and non-null data. A SUCCESS reply whose
        // body failed the cast becomes a failure with no cause.
        return if (status == ResponseStatus.SUCCESS && error == null) {
            if (status == ResponseStatus.FAILED) Result2.Failed(null, Exception())
            else if (data == null) Result2.Failed(null, null)
            else Result2.Success(data)
        } else {
            // A failure with no parsed error body, such as a thrown exception, carries a null
            // cause.
            val failureCause = if (error != null) ErrorTransform(9).invoke(error) else null
            Result2.Failed(failureCause, null)
        }
    }

     suspend fun performQuery(request: CommissionRequest): Any? {
        val response = toApiResponse2(runCatching { service.value.calculatePayout(request) }, service.status, CommissionError::class) { it as? CommissionResponse }
        // The data, error and status go to mapResult unchanged. The other calls below follow the
        // same pattern with their own callbacks.
        return db.handle(response.data, response.error, response.responseStatus, DispatchFunction2(this, 6), ResultCallbackHandler(this, 9))
    }

    suspend fun lookupByKey(key: String): Any? {
        val response = toApiResponse2(runCatching { service.value.cancelPayout(WithdrawalCancelRequest(key)) }, service.status, WithdrawalCancelResponseError::class) { it as? WithdrawalCancelResponse }
        return db.handle(response.data, response.error, response.responseStatus, SubmitCallback(this), MappingFunction(9))
    }

    suspend fun submitBatch(list: List<BatchItem>): Any? {
        // Items are converted before the request is built, so a conversion failure is thrown here
        // rather than caught by runCatching.
        val items = list.map { it.toBatchItem() }
        val response = toApiResponse2(runCatching { service.value.checkPayoutCode(CodeConfirmationRequest(items, 2)) }, service.status, CodeErrors::class) { it as? CodeCheckResponse }
        return db.handle(response.data, response.error, response.responseStatus, BatchCallback(this), BalanceReportContentBuilder(15))
    }

    suspend fun sendCommand(request: WithdrawalCreateRequest): Any? {
        val response = toApiResponse2(runCatching { service.value.createPayoutDetails(request) }, service.status, ErrorBody::class) { it as? ProfileData }
        return db.handle(response.data, response.error, response.responseStatus, BusinessGraphFactory(14), ActionInvoker4(11))
    }

    suspend fun sendTransfer(request: WithdrawalCreateRequest): Any? {
        val response = toApiResponse2(runCatching { service.value.createPayout(request) }, service.status, ErrorBody::class) { it as? CodeCheckResponse }
        return db.handle(response.data, response.error, response.responseStatus, SendCallback(this), SendErrorMapper(14))
    }
}
