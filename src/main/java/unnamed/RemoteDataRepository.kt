/*
 * Wraps ConvertApi endpoints in suspend functions that turn each HTTP exchange into a Result2,
 * except queryList, which returns whatever the shared handler produces. Each request runs inside
 * runCatching, so a thrown exception is logged and becomes ResponseStatus.FAILED instead of
 * propagating. The response is folded into an ApiResult that carries the body on a successful HTTP
 * code, or an error parsed against the api holder's status otherwise. Methods other than queryList
 * then check the result in the same order: a non-SUCCESS status or a parsed error gives Failed, a
 * null body gives Failed(null, null), and only a present body is mapped to Success.
 */
package unnamed

import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * Every method here follows one pattern: make the call inside runCatching, fold it into
 * ApiResult (the body on a successful HTTP code, a parsed error body otherwise), then turn that
 * into a result.
 */
class RemoteDataRepository(
    val api: ValueWithStatus<ConvertApi>,
    val handler: ApiResultHandler,
) {
    /**
     * Posts a CalculateRequest built from the four arguments. The nullable amounts are passed
     * through unchanged, and a Success carries a CalculateModel copied from the body's calculate
     * section.
     */
    suspend fun searchRecords(
        from: String,
        to: String,
        fromAmount: String?,
        toAmount: String?,
    ): Result2<CalculateModel, *> {
        // onFailure only logs. The fold below turns the same failure into an ApiResult with status
        // FAILED and no error.
        val result = runCatching {
            api.value.calculateConvert(body = CalculateRequest(from, to, fromAmount, toAmount))
        }.onFailure { Logger2.logger.d(it) }

        val parsedResponse = result.fold(
            onSuccess = { response ->
                val (data, error) = if (response.raw().isSuccessful) {
                    // An absent body gives null here, which later yields Result2.Error(null, null)
                    // even though the HTTP code succeeded.
                    Pair(response.body(), null)
                } else {
                    // The class passed to parseError, here CalculateErrorBody, is the error type
                    // the final else branch passes on.
                    Pair(null, ApiResult.parseError(response, api.status, CalculateErrorBody::class))
                }
                ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) },
        )

        val error = parsedResponse.error
        val resultStatus = parsedResponse.responseStatus
        // Both conditions must hold for Success. A thrown call reaches the else branch with status
        // FAILED and a null error, so it yields Failed(null, null). An unsuccessful HTTP code
        // yields Failed carrying the parsed CalculateErrorBody.
        return if (resultStatus == ResponseStatus.SUCCESS && error == null) {
            if (resultStatus == ResponseStatus.FAILED) {
                Result2.Failed(null, Exception())
            } else {
                val data = parsedResponse.data
                if (data == null) {
                    Result2.Failed(null, null)
                } else {
                    // Four fields of calculate are copied into the model; calculate itself is read
                    // without a null check.
                    val calculate = data.calculate
                    Result2.Success(
                        CalculateModel(calculate.from, calculate.to, calculate.commission, calculate.totalAmount)
                    )
                }
            }
        } else
            Result2.Failed(error, null)

    }


    /**
     * Calls cancelAllConverts with no arguments, and a present body is returned as Success under
     * the Unit result type.
     */
    suspend fun fetchAccount(): Result2<Unit, *> {
        val result = runCatching {
            api.value.cancelAllConverts()
        }.onFailure { Logger2.logger.d(it) }

        val parsedResponse = result.fold(
            onSuccess = { response ->
                val (data, error) = if (response.raw().isSuccessful) {
                    Pair(response.body(), null)
                } else {
                    Pair(null, ApiResult.parseError(response, api.status, ErrorBody::class))
                }
                ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) },
        )

        val error = parsedResponse.error
        val resultStatus = parsedResponse.responseStatus
        // Same decision chain as searchRecords, but the body is returned as is, and an error
        // parsed as ErrorBody is passed on whole.
        return if (resultStatus == ResponseStatus.SUCCESS && error == null) {
            if (resultStatus == ResponseStatus.FAILED) {
                Result2.Failed(null, Exception())
            } else {
                val data = parsedResponse.data
                if (data == null) {
                    Result2.Failed(null, null)
                } else
                    Result2.Success(data)
            }
        } else
            Result2.Failed(error, null)
    }

    /**
     * Does no status checks itself. Data, error and status go straight to handler.handle, together
     * with a mapping lambda and SingleCaseMapper(2), and the result is returned as Any?, so
     * callers must know what handle yields.
     */
    suspend fun queryList(
        amount: String,
        from: String,
        to: String,
        type: String,
    ): Any? {
        val result = runCatching {
            api.value.getMarket(body = ConvertRequest(amount, from, to, type))
        }.onFailure { Logger2.logger.d(it) }


        val parsedResponse = result.fold(
            onSuccess = { response ->
                val (data, error) = if (response.raw().isSuccessful) {
                    Pair(response.body(), null)
                } else {
                    Pair(null, ApiResult.parseError(response, api.status, ErrorBody::class))
                }
                ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) },
        )
        return handler.handle(
            parsedResponse.data,
            parsedResponse.error,
            parsedResponse.responseStatus,
            { response: ConvertResponse ->
                response.result?.let {
                    ConvertOrderModel(
                        it.orderId, it.convertAmountFrom, it.convertAmountTo, it.convertCurrencyFrom,
                        it.convertCurrencyTo, it.createdAt, it.currentRate, it.executedAmountFrom,
                        it.executedAmountTo, it.status, it.type,
                    )
                }
            },
            SingleCaseMapper(2)
        )
    }

    /**
     * Sends the given request unchanged to createLimitConvert.
     */
    suspend fun fetchByCode(
        request: ConvertLimitRequest,
    ): Result2<Unit, *> {
        val result = runCatching {
            api.value.createLimitConvert(body = request)
        }.onFailure { Logger2.logger.d(it) }

        val parsedResponse = result.fold(
            onSuccess = { response ->
                val (data, error) = if (response.raw().isSuccessful) {
                    Pair(response.body(), null)
                } else {
                    Pair(null, ApiResult.parseError(response, api.status, ErrorBody::class))
                }
                ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) },
        )

        val error = parsedResponse.error
        val resultStatus = parsedResponse.responseStatus
        return if (resultStatus == ResponseStatus.SUCCESS && error == null) {
            if (resultStatus == ResponseStatus.FAILED) {
                Result2.Failed(null, Exception())
            } else {
                val data = parsedResponse.data
                if (data == null) Result2.Failed(null, null) else
                    Result2.Success(data)
            }
        } else {
            // Only error?.message is kept here, so both a thrown call and an error with no message
            // end as Failed(null, null).
            Result2.Failed(error?.message, null)
        }
    }

    /**
     * Passes id as the uuid path value of cancelConvert.
     */
    suspend fun fetchName(id: String): Result2<Unit, *> {
        val result = runCatching {
            api.value.cancelConvert(uuid = id)
        }.onFailure { Logger2.logger.d(it) }
        val parsedResponse = result.fold(
            onSuccess = { response ->
                val (data, error) = if (response.raw().isSuccessful) {
                    Pair(response.body(), null)
                } else {
                    Pair(null, ApiResult.parseError(response, api.status, ErrorBody::class))
                }
                ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) },
        )

        val error = parsedResponse.error
        val resultStatus = parsedResponse.responseStatus
        // Same chain as fetchByCode: Success with the raw body, or Failed carrying only the error
        // message.
        return if (resultStatus == ResponseStatus.SUCCESS && error == null) {
            if (resultStatus == ResponseStatus.FAILED) {
                Result2.Failed(null, Exception())
            } else {
                val data = parsedResponse.data
                if (data == null) Result2.Failed(null, null) else
                    Result2.Success(data)
            }
        } else {
            Result2.Failed(error?.message, null)
        }
    }


    /**
     * A null config sends every filter, including cursor, as null.
     */
    suspend fun searchPages(
        config: ConvertHistoryPaginateConfig?,
    ): Result2<PaginatedConvertItems, *> {
        val result = runCatching {
            // Because this pattern has no fraction field, LocalTime.MAX, which is
            // 23:59:59.999999999, prints as 23:59:59 and LocalTime.MIN prints as 00:00:00.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            val cursor = config?.cursor
            val method = config?.method
            val status = config?.status
            // The formatting runs inside runCatching, so an exception here is logged and reported
            // as FAILED, just like a network error.
            val dateTimeFrom = config?.datetimeFrom?.let {
                it.combineDateTime(time = LocalTime.MIN).format(formatter)
            }
            // The end date is combined with LocalTime.MAX, so a given day is included up to its
            // last printed second.
            val dateTimeTo = config?.datetimeTo?.let {
                it.combineDateTime(time = LocalTime.MAX).format(formatter)
            }

            api.value.getOrderList(
                cursor = cursor, type = method, status = status,
                datetimeFrom = dateTimeFrom, datetimeTo = dateTimeTo
            )
        }.onFailure { Logger2.logger.d(it) }

        val parsedResponse = result.fold(
            onSuccess = { response ->
                val (data, error) = if (response.raw().isSuccessful) {
                    Pair(response.body(), null)
                } else {
                    // This endpoint's error body is parsed as a plain String, unlike the ErrorBody
                    // used by the other methods.
                    Pair(null, ApiResult.parseError(response, api.status, String::class))
                }
                ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) },
        )

        val error = parsedResponse.error
        val resultStatus = parsedResponse.responseStatus
        return if (resultStatus == ResponseStatus.SUCCESS && error == null) {
            if (resultStatus == ResponseStatus.FAILED) {
                Result2.Failed(null, Exception())
            } else {
                val data = parsedResponse.data
                if (data == null) Result2.Failed(null, null)
                else {
                    // The body wraps the page in its own data field, which may be null.
                    val page = data.data
                    // A missing page or item list yields an empty list; the next cursor stays null
                    // when page or paginate is absent.
                    val items = page?.items?.map { it.toModel() } ?: emptyList()
                    Result2.Success(PaginatedConvertItems(items, page?.paginate?.nextCursor))
                }
            }
        } else {
            error
            // Whatever the status or parsed error, this branch returns Failed(null, null), so
            // callers of searchPages get no error detail.
            Result2.Failed(null, null)
        }
    }


    /**
     * Fetches the directions list and maps the body through DirectionsBodyParser before wrapping
     * it.
     */
    suspend fun fetchItem(): Result2<Any, *> {
        val result = runCatching {
            api.value.getDirectionsList()
        }.onFailure { Logger2.logger.d(it) }

        val parsedResponse = result.fold(
            onSuccess = { response ->
                val (data, error) = if (response.raw().isSuccessful) {
                    Pair(response.body(), null)
                } else {
                    Pair(null, ApiResult.parseError(response, api.status, Unit::class))
                }
                ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) },
        )
        // A new parser is built on each call with the argument 2; its output decides between
        // Success and Failed below.
        val mapper = DirectionsBodyParser(2)

        val error = parsedResponse.error
        val resultStatus = parsedResponse.responseStatus

        // Unlike searchPages, the parsed error (of type Unit here) is passed on in the else
        // branch.
        return if (resultStatus == ResponseStatus.SUCCESS && error == null) {
            if (resultStatus == ResponseStatus.FAILED) {
                Result2.Failed(null, Exception())
            } else {
                val data = parsedResponse.data
                if (data == null) Result2.Failed(null, null) else {
                    val mapped = mapper.invoke(data)
                    // A null from the parser is reported the same way as a missing body, as
                    // Failed(null, null).
                    if (mapped != null) Result2.Success(mapped) else Result2.Failed(null, null)
                }
            }
        } else {
            Result2.Failed(error, null)
        }
    }


}
