/*
 * Wraps each remote call in a suspend method that returns a Result2 built by resultMapper. Every
 * method reads service.value inside runCatching, so a throw while getting the service or making
 * the call ends as an ApiResult with null data, null error and FAILED. A response that does arrive
 * gives its body on 2xx, or otherwise an error parsed by ApiResult.parseError with service.status
 * and an error class chosen per method, plus a status taken from the HTTP code. The two lambdas
 * passed to handle decide which part of the body or error the caller finally sees.
 */
package unnamed

import java.time.LocalDate
import java.time.LocalTime

/**
 * Every call follows one pattern: run the service call, log a thrown failure, wrap the outcome in
 * ApiResult, and let resultMapper turn it into the returned value.
 */
class ApiCallRepository(
    val service: ValueWithStatus<ApiCallService>,
    val resultMapper: ApiResultHandler,
) {
    /**
     * Each BatchItem becomes one request item in list order, and an empty list still sends a
     * request with no items.
     */
    suspend fun submitBatch(list: List<BatchItem>): Result2<ItemListData, CodeErrors> {
        val result = runCatching {
            service.value.submitBatch(
                CodeConfirmationRequest(
                    list.map { it.toBatchRequestItem() },
                    false,
                )
            )
        }

        // Only thrown failures are logged here; a non-2xx reply is not an exception, so it reaches
        // the error branch below without being logged by this method.
        result.exceptionOrNull()?.also { exception -> Logger3.log(exception) }

        val apiResponse = if (result.isSuccess) {
            val response = result.getOrThrow()
            // isSuccessful on the raw OkHttp response holds only for codes 200 to 299, so a 404 or
            // a 500 takes the else branch and its body is parsed as an error instead.
            val (responseBody, errorBody) = if (response.raw().isSuccessful) {
                // An absent body gives null data, so the mapper can get a success status with
                // null data.
                Pair(response.body(), null)
            } else {
                Pair(null, ApiResult.parseError(response, service.status, CodeErrors::class))
            }
            // The status follows the HTTP code alone, whether or not a body came.
            ApiResult(responseBody, errorBody, ResponseStatus.fromCode(response.raw().code))
        } else {
            // A thrown call carries neither data nor error, so the mapper has only FAILED to go
            // on.
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        // Both lambdas are identity here, so the body and the parsed CodeErrors reach the result
        // as they arrived.
        return resultMapper.handle(
            apiResponse.data,
            apiResponse.error,
            apiResponse.responseStatus,
            { it },
            { it },
        )
    }

    /**
     * Sends the key unchanged; a refusal body is parsed as CreateNewMerchantErrorResponse, whose
     * name errors become the failure value.
     */
    suspend fun fetchByKey(key: String): Result2<String, String> {
        val result = runCatching {
            service.value.fetchByKey(key)
        }

        result.exceptionOrNull()?.also { exception -> Logger3.log(exception) }

        val apiResponse = if (result.isSuccess) {
            val response = result.getOrThrow()
            val (responseBody, errorBody) = if (response.raw().isSuccessful) {
                Pair(response.body(), null)
            } else {
                Pair(null, ApiResult.parseError(response, service.status, CreateNewMerchantErrorResponse::class))
            }
            ApiResult(responseBody, errorBody, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultMapper.handle(
            apiResponse.data,
            apiResponse.error,
            apiResponse.responseStatus,
            // The new merchant's uuid; a refusal gives the first message for its name.
            { response: CreateNewMerchantResponse -> response.result?.uuid },
            { error: CreateNewMerchantErrorResponse -> error.errors?.name?.firstOrNull() },
        )
    }

    /**
     * A success yields the body's items, each turned by toAuthorization; if items is null the
     * mapper gets null rather than an empty list, and a refusal yields only the error's message.
     */
    suspend fun fetchByCode(code: String): Result2<List<ConfirmResult>, String> {
        val result = runCatching {
            service.value.fetchByCode(code)
        }

        result.exceptionOrNull()?.also { exception -> Logger3.log(exception) }

        val apiResponse = if (result.isSuccess) {
            val response = result.getOrThrow()
            val (responseBody, errorBody) = if (response.raw().isSuccessful) {
                Pair(response.body(), null)
            } else {
                Pair(null, ApiResult.parseError(response, service.status, ErrorBody::class))
            }
            ApiResult(responseBody, errorBody, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultMapper.handle(
            apiResponse.data,
            apiResponse.error,
            apiResponse.responseStatus,
            { data: ProfileData -> data.items?.map { it.toAuthorization() } },
            { error: ErrorBody -> error.message },
        )
    }

    /**
     * A refusal body is parsed as a plain String and passed through unchanged, while a success
     * keeps only the result list of the commission response.
     */
    suspend fun fetchText(text: String): Result2<List<CommissionItem>, String> {
        val result = runCatching {
            service.value.fetchText(text)
        }

        result.exceptionOrNull()?.also { exception -> Logger3.log(exception) }

        val apiResponse = if (result.isSuccess) {
            val response = result.getOrThrow()
            val (responseBody, errorBody) = if (response.raw().isSuccessful) {
                Pair(response.body(), null)
            } else {
                Pair(null, ApiResult.parseError(response, service.status, String::class))
            }
            ApiResult(responseBody, errorBody, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultMapper.handle(
            apiResponse.data,
            apiResponse.error,
            apiResponse.responseStatus,
            { response: MerchantCommissionResponse -> response.result },
            { it },
        )
    }

    /**
     * Works like fetchText, except that the whole MerchantInfoResponse body is returned untouched.
     */
    suspend fun fetchStatus(text: String): Result2<MerchantInfoResponse, String> {
        val result = runCatching {
            service.value.fetchStatus(text)
        }

        result.exceptionOrNull()?.also { exception -> Logger3.log(exception) }

        val apiResponse = if (result.isSuccess) {
            val response = result.getOrThrow()
            val (responseBody, errorBody) = if (response.raw().isSuccessful) {
                Pair(response.body(), null)
            } else {
                Pair(null, ApiResult.parseError(response, service.status, String::class))
            }
            ApiResult(responseBody, errorBody, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultMapper.handle(
            apiResponse.data,
            apiResponse.error,
            apiResponse.responseStatus,
            { it },
            { it },
        )
    }

    suspend fun fetchByDateRange(key: String, from: LocalDate, to: LocalDate): Result2<MerchantStatisticsResponse, String> {
        // Covers whole days: from is set to LocalTime.MIN (00:00) and to is set to LocalTime.MAX
        // (23:59:59.999999999), each is converted by formatToUTC, and the two are joined with a
        // comma; when from equals to, the range covers that single day.
        val timeLimits = "${from.combineDateTime(LocalTime.MIN).formatToUTC()},${to.combineDateTime(LocalTime.MAX).formatToUTC()}"

        val result = runCatching {
            service.value.fetchByDateRange(
                MerchantStatisticsRequest(
                    key,
                    timeLimits,
                )
            )
        }

        result.exceptionOrNull()?.also { exception -> Logger3.log(exception) }

        val apiResponse = if (result.isSuccess) {
            val response = result.getOrThrow()
            val (responseBody, errorBody) = if (response.raw().isSuccessful) {
                Pair(response.body(), null)
            } else {
                Pair(null, ApiResult.parseError(response, service.status, String::class))
            }
            ApiResult(responseBody, errorBody, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultMapper.handle(
            apiResponse.data,
            apiResponse.error,
            apiResponse.responseStatus,
            { it },
            { it },
        )
    }

    /**
     * The error body is parsed as MerchantsResponse, the same type as a success body, and passed
     * through whole; a success returns only its merchants list.
     */
    suspend fun fetchDefault(): Result2<List<MerchantDto>, MerchantsResponse> {
        val result = runCatching {
            service.value.fetchDefault()
        }

        result.exceptionOrNull()?.also { exception -> Logger3.log(exception) }

        val apiResponse = if (result.isSuccess) {
            val response = result.getOrThrow()
            val (responseBody, errorBody) = if (response.raw().isSuccessful) {
                Pair(response.body(), null)
            } else {
                Pair(null, ApiResult.parseError(response, service.status, MerchantsResponse::class))
            }
            ApiResult(responseBody, errorBody, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultMapper.handle(
            apiResponse.data,
            apiResponse.error,
            apiResponse.responseStatus,
            { response: MerchantsResponse -> response.merchants },
            { it },
        )
    }
}
