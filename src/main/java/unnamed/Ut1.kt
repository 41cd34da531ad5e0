package unnamed

import java.time.LocalDate
import java.time.LocalTime

/**
 * Every call follows one pattern: run the service call, log a thrown failure, wrap the outcome in
 * ApiResponse2, and let resultMapper turn it into the returned value.
 */
class ApiCallRepository(
    val service: ValueWithStatus<ApiCallService>,
    val resultMapper: ResultHandler3,
) {
    suspend fun submitBatch(list: List<BatchItem>): Any {
        // runCatching turns any Throwable thrown by the service call into a failed Result, so it
        // never propagates from this point.
        val result = runCatching {
            service.value.submitBatch(
                BatchRequest(
                    list.map { it.toDto() },
                    false,
                )
            )
        }

        // Only thrown failures are logged; an HTTP error response counts as a success here and is
        // not logged.
        result.exceptionOrNull()?.also { exception -> Logger3.log(exception) }

        val apiResponse = if (result.isSuccess) {
            val v = result.getOrThrow()
            val (responseBody, errorBody) = if (v.raw().isSuccessful) {
                // as? yields null when the body is absent or of another type, so the mapper can
                // get a success status with null data.
                Pair(v.body() as? CodeConfirmationRequest, null)
            } else {
                // Error bodies are parsed only for unsuccessful responses, and each endpoint
                // supplies its own error type.
                Pair(null, ApiResult.parseError(v, service.status, CodeErrors::class))
            }
            // The status follows the HTTP code alone, whether or not the body cast succeeded.
            ApiResult(responseBody, errorBody, ResponseStatus.fromCode(v.raw().code))
        } else {
            // No response exists on this path, so data and error are both null and the status is
            // FAILED.
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        // Both mappers are passed unapplied; resultMapper decides which one, if any, runs.
        return resultMapper.handle(
            apiResponse.data,
            apiResponse.error,
            apiResponse.responseStatus,
            { it.toModel() },
            { it.toErrorModel() },
        )
    }

    suspend fun fetchByKey(key: String): Any {
        val result = runCatching {
            service.value.fetchByKey(key)
        }

        result.exceptionOrNull()?.also { exception -> Logger3.log(exception) }

        val apiResponse = if (result.isSuccess) {
            val v = result.getOrThrow()
            val (responseBody, errorBody) = if (v.raw().isSuccessful) {
                Pair(v.body() as? CreateNewMerchantResponse, null)
            } else {
                Pair(null, ApiResult.parseError(v, service.status, CreateNewMerchantErrorResponse::class))
            }
            ApiResult(responseBody, errorBody, ResponseStatus.fromCode(v.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultMapper.handle(
            apiResponse.data,
            apiResponse.error,
            apiResponse.responseStatus,
            { it.toModel() },
            { it.toErrorModel() },
        )
    }

    suspend fun fetchByCode(code: String): Any {
        val result = runCatching {
            service.value.fetchByCode(code)
        }

        result.exceptionOrNull()?.also { exception -> Logger3.log(exception) }

        val apiResponse = if (result.isSuccess) {
            val v = result.getOrThrow()
            val (responseBody, errorBody) = if (v.raw().isSuccessful) {
                Pair(v.body() as? ProfileData, null)
            } else {
                Pair(null, ApiResult.parseError(v, service.status, ProfileData::class))
            }
            ApiResult(responseBody, errorBody, ResponseStatus.fromCode(v.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultMapper.handle(
            apiResponse.data,
            apiResponse.error,
            apiResponse.responseStatus,
            { it.toModel() },
            { it.toErrorModel() },
        )
    }

    suspend fun fetchText(text: String): Any {
        val result = runCatching {
            service.value.fetchText(text)
        }

        result.exceptionOrNull()?.also { exception -> Logger3.log(exception) }

        val apiResponse = if (result.isSuccess) {
            val v = result.getOrThrow()
            val (responseBody, errorBody) = if (v.raw().isSuccessful) {
                Pair(v.body() as? MerchantCommissionResponse, null)
            } else {
                Pair(null, ApiResult.parseError(v, service.status, String::class))
            }
            ApiResult(responseBody, errorBody, ResponseStatus.fromCode(v.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultMapper.handle(
            apiResponse.data,
            apiResponse.error,
            apiResponse.responseStatus,
            { it.toModel() },
            { it.toErrorModel() },
        )
    }

    suspend fun fetchStatus(text: String): Any {
        val result = runCatching {
            service.value.fetchStatus(text)
        }

        result.exceptionOrNull()?.also { exception -> Logger3.log(exception) }

        val apiResponse = if (result.isSuccess) {
            val v = result.getOrThrow()
            val (responseBody, errorBody) = if (v.raw().isSuccessful) {
                Pair(v.body() as? MerchantInfoResponse, null)
            } else {
                Pair(null, ApiResult.parseError(v, service.status, String::class))
            }
            ApiResult(responseBody, errorBody, ResponseStatus.fromCode(v.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultMapper.handle(
            apiResponse.data,
            apiResponse.error,
            apiResponse.responseStatus,
            { it.toModel() },
            { it.toErrorModel() },
        )
    }

    suspend fun fetchByDateRange(key: String, from: LocalDate, to: LocalDate): Any {
        // The range covers both days in full: from's date at LocalTime.MIN (00:00) through to's
        // date at LocalTime.MAX (23:59:59.999999999). Each end goes through formatToUTC, and the
        // two are joined with a comma. from == to gives one whole day, and the order of the two
        // dates is not checked.
        val timeLimits = "${from.withTime(LocalTime.MIN).formatToUTC()},${to.withTime(LocalTime.MAX).formatToUTC()}"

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
            val v = result.getOrThrow()
            val (responseBody, errorBody) = if (v.raw().isSuccessful) {
                Pair(v.body() as? MerchantStatisticsResponse, null)
            } else {
                Pair(null, ApiResult.parseError(v, service.status, String::class))
            }
            ApiResult(responseBody, errorBody, ResponseStatus.fromCode(v.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultMapper.handle(
            apiResponse.data,
            apiResponse.error,
            apiResponse.responseStatus,
            { it.toModel() },
            { it.toErrorModel() },
        )
    }

    suspend fun fetchDefault(): Any {
        val result = runCatching {
            service.value.fetchDefault()
        }

        result.exceptionOrNull()?.also { exception -> Logger3.log(exception) }

        val apiResponse = if (result.isSuccess) {
            val v = result.getOrThrow()
            val (responseBody, errorBody) = if (v.raw().isSuccessful) {
                Pair(v.body() as? MerchantsResponse, null)
            } else {
                Pair(null, ApiResult.parseError(v, service.status, MerchantsResponse::class))
            }
            ApiResult(responseBody, errorBody, ResponseStatus.fromCode(v.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultMapper.handle(
            apiResponse.data,
            apiResponse.error,
            apiResponse.responseStatus,
            { it.toModel() },
            { it.toErrorModel() },
        )
    }
}
