package unnamed

/**
 * Every method follows the same steps: read the current service from serviceHolder, call one
 * endpoint, and log any throwable. It then wraps the outcome as data, error and status in an
 * ApiResult and hands that to the dispatcher with a pair of mappers chosen for that method.
 */
class ApiCaller(
    @JvmField val serviceHolder: ValueWithStatus<WalletApi>,
    @JvmField val dispatcher: ResponseHandler,
) {
    /**
     * The result is whatever dispatcher.handle returns, typed as Any, so callers must know which
     * shape to expect from this method.
     */
    suspend fun fetchByName(name: String) : Any {
        // Any Throwable from the call is caught here and logged once, then reduced to a FAILED
        // result with neither data nor error, so the dispatcher cannot tell which exception
        // occurred.
        val response = runCatching {
            // Every query built from a single name or key in this class passes the same 125
            // alongside that value.
            serviceHolder.value.getMerchantTransactions(WalletTransactionsQuery(uuid = name))
        }.onFailure {
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                // Only a successful HTTP response carries data; otherwise the error body is parsed
                val pair = if (apiResponse.raw().isSuccessful) {
                    // The safe cast yields null data when the body is missing or of another type,
                    // so a successful HTTP code can still reach the dispatcher with both data and
                    // error null.
                    Pair(apiResponse.body() as? WalletTransactionsResponse, null)
                } else {
                    // The error body is parsed as String here, while other methods parse it as
                    // Any, Unit or CodeErrors, so the error type the dispatcher receives depends
                    // on the endpoint.
                    Pair(null, ApiResult.parseError(apiResponse, serviceHolder.status, String::class))
                }
                val responseStatus = ResponseStatus.fromCode(apiResponse.raw().code)
                ApiResult(pair.first, pair.second, responseStatus)
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )
        // The data, error and status are forwarded unchanged. Only the mapper pair and the
        // integers passed to each mapper vary between methods.
        return dispatcher.handle(
            result = response.data,
            error = response.error,
            responseStatus = response.responseStatus,
            errorMapper = ConfigErrorMapper(1),
            resultMapper = BookingErrorMapper(14)
        )
    }

    suspend fun fetchByRequest(request: WalletTransactionsRequest): Any {
        val response = runCatching {
            serviceHolder.value.getMerchantTransactions(DateRangeMappers.toRequestFilter(request))
        }.onFailure {
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                val pair = if (apiResponse.raw().isSuccessful) {
                    Pair(apiResponse.body() as? WalletTransactionsResponse, null)
                } else {
                    Pair(null, ApiResult.parseError(apiResponse, serviceHolder.status, String::class))
                }
                val responseStatus = ResponseStatus.fromCode(apiResponse.raw().code)
                ApiResult(pair.first, pair.second, responseStatus)
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )
        return dispatcher.handle(
            result = response.data,
            error = response.error,
            responseStatus = response.responseStatus,
            errorMapper = ConfigErrorMapper(1),
            resultMapper = RecordErrorMapper(13)
        )
    }

    suspend fun listByFilter(filter: WalletsFilter?): Any {
        val response = runCatching {
            // A null filter is sent to the service as null, not replaced by an empty filter.
            serviceHolder.value.getMerchantWallets(filter?.toPayoutDto())
        }.onFailure {
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                val pair = if (apiResponse.raw().isSuccessful) {
                    Pair(apiResponse.body() as? ProfileDto, null)
                } else {
                    Pair(null, ApiResult.parseError(apiResponse, serviceHolder.status, Any::class))
                }
                val responseStatus = ResponseStatus.fromCode(apiResponse.raw().code)
                ApiResult(pair.first, pair.second, responseStatus)
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )
        return dispatcher.handle(
            result = response.data,
            error = response.error,
            responseStatus = response.responseStatus,
            errorMapper = MappingFunction2(11),
            resultMapper = ConfigErrorMapper(10)
        )
    }

    suspend fun countByFilter(filter: WalletsFilter?): Any {
        val response = runCatching {
            serviceHolder.value.getP2pWallets(filter?.toPayoutDto())
        }.onFailure {
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                val pair = if (apiResponse.raw().isSuccessful) {
                    Pair(apiResponse.body() as? ProfileDto, null)
                } else {
                    Pair(null, ApiResult.parseError(apiResponse, serviceHolder.status, Any::class))
                }
                val responseStatus = ResponseStatus.fromCode(apiResponse.raw().code)
                ApiResult(pair.first, pair.second, responseStatus)
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )
        return dispatcher.handle(
            result = response.data,
            error = response.error,
            responseStatus = response.responseStatus,
            errorMapper = MappingFunction2(11),
            resultMapper = KeyErrorMapper(15)
        )
    }

    suspend fun findByName(name: String): Any {
        val response = runCatching {
            serviceHolder.value.getP2pWalletTransactions(WalletTransactionsQuery(uuid = name))
        }.onFailure {
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                val pair = if (apiResponse.raw().isSuccessful) {
                    Pair(apiResponse.body() as? WalletTransactionsResponse, null)
                } else {
                    Pair(null, ApiResult.parseError(apiResponse, serviceHolder.status, String::class))
                }
                val responseStatus = ResponseStatus.fromCode(apiResponse.raw().code)
                ApiResult(pair.first, pair.second, responseStatus)
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )
        return dispatcher.handle(
            result = response.data,
            error = response.error,
            responseStatus = response.responseStatus,
            errorMapper = ConfigErrorMapper(1),
            resultMapper = ResultMapper4(12)
        )
    }

    suspend fun findByRequest(request: WalletTransactionsRequest): Any {
        val response = runCatching {
            serviceHolder.value.getP2pWalletTransactions(DateRangeMappers.toRequestFilter(request))
        }.onFailure {
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                val pair = if (apiResponse.raw().isSuccessful) {
                    Pair(apiResponse.body() as? WalletTransactionsResponse, null)
                } else {
                    Pair(null, ApiResult.parseError(apiResponse, serviceHolder.status, String::class))
                }
                val responseStatus = ResponseStatus.fromCode(apiResponse.raw().code)
                ApiResult(pair.first, pair.second, responseStatus)
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )
        return dispatcher.handle(
            result = response.data,
            error = response.error,
            responseStatus = response.responseStatus,
            errorMapper = ConfigErrorMapper(1),
            resultMapper = ConfigSuccessMapper(13)
        )
    }

    suspend fun lookupByKey(key: String): Any {
        val response = runCatching {
            serviceHolder.value.getTradeWalletTransactions(WalletTransactionsQuery(uuid = key))
        }.onFailure {
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                val pair = if (apiResponse.raw().isSuccessful) {
                    Pair(apiResponse.body() as? WalletTransactionsResponse, null)
                } else {
                    Pair(null, ApiResult.parseError(apiResponse, serviceHolder.status, String::class))
                }
                val responseStatus = ResponseStatus.fromCode(apiResponse.raw().code)
                ApiResult(pair.first, pair.second, responseStatus)
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )
        return dispatcher.handle(
            result = response.data,
            error = response.error,
            responseStatus = response.responseStatus,
            errorMapper = ConfigErrorMapper(1),
            resultMapper = BookingSuccessMapper(14)
        )
    }

    suspend fun lookupByRequest(request: WalletTransactionsRequest): Any {
        val response = runCatching {
            // The trade endpoint takes toQueryFilter() here, while the merchant, P2P and user
            // transaction requests are built with toRequestFilter().
            serviceHolder.value.getTradeWalletTransactions(DateRangeMappers.toQueryFilter(request))
        }.onFailure {
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                val pair = if (apiResponse.raw().isSuccessful) {
                    Pair(apiResponse.body() as? WalletTransactionsResponse, null)
                } else {
                    Pair(null, ApiResult.parseError(apiResponse, serviceHolder.status, String::class))
                }
                val responseStatus = ResponseStatus.fromCode(apiResponse.raw().code)
                ApiResult(pair.first, pair.second, responseStatus)
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )
        return dispatcher.handle(
            result = response.data,
            error = response.error,
            responseStatus = response.responseStatus,
            errorMapper = ConfigErrorMapper(1),
            resultMapper = ErrorMapper2(14)
        )
    }

    suspend fun fetchDefault(): Any {
        val response = runCatching {
            // This call takes no filter and always sends the default WalletsRequest().
            serviceHolder.value.getTradeWallets(WalletsRequest())
        }.onFailure {
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                val pair = if (apiResponse.raw().isSuccessful) {
                    Pair(apiResponse.body() as? TradeWalletsResponse, null)
                } else {
                    Pair(null, ApiResult.parseError(apiResponse, serviceHolder.status, Unit::class))
                }
                val responseStatus = ResponseStatus.fromCode(apiResponse.raw().code)
                ApiResult(pair.first, pair.second, responseStatus)
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )
        // These are named arguments, so listing onSuccess before onError changes nothing: each
        // mapper still binds to the parameter it names.
        return dispatcher.handle(
            result = response.data,
            error = response.error,
            responseStatus = response.responseStatus,
            resultMapper = ReportErrorMapper(14),
            errorMapper = QuerySuccessMapper(18)
        )
    }

    /**
     * Unlike listByFilter, countByFilter and syncByFilter, this method requires a non-null filter,
     * so its request always carries one.
     */
    suspend fun deleteByFilter(filter: WalletsFilter): Any {
        val response = runCatching {
            serviceHolder.value.getTradeWallets(filter.toPayoutDto())
        }.onFailure {
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                val pair = if (apiResponse.raw().isSuccessful) {
                    Pair(apiResponse.body() as? TradeWalletsResponse, null)
                } else {
                    Pair(null, ApiResult.parseError(apiResponse, serviceHolder.status, Any::class))
                }
                val responseStatus = ResponseStatus.fromCode(apiResponse.raw().code)
                ApiResult(pair.first, pair.second, responseStatus)
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )
        return dispatcher.handle(
            result = response.data,
            error = response.error,
            responseStatus = response.responseStatus,
            errorMapper = MappingFunction2(11),
            resultMapper = KindMapper(10)
        )
    }

    suspend fun updateByKey(uuid: String, currency: String): Any {
        val response = runCatching {
            // Both uuid and currency go straight to getWallet without any check here, so empty or
            // malformed values reach the service as given.
            serviceHolder.value.getWallet(uuid, currency)
        }.onFailure {
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                val pair = if (apiResponse.raw().isSuccessful) {
                    Pair(apiResponse.body() as? WalletDto, null)
                } else {
                    Pair(null, ApiResult.parseError(apiResponse, serviceHolder.status, Any::class))
                }
                val responseStatus = ResponseStatus.fromCode(apiResponse.raw().code)
                ApiResult(pair.first, pair.second, responseStatus)
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )
        return dispatcher.handle(
            result = response.data,
            error = response.error,
            responseStatus = response.responseStatus,
            errorMapper = MappingFunction2(11),
            resultMapper = Arguments4(14)
        )
    }

    suspend fun removeByName(name: String) : Any {
        val response = runCatching {
            serviceHolder.value.getUserWalletTransactions(WalletTransactionsQuery(uuid = name))
        }.onFailure {
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                val pair = if (apiResponse.raw().isSuccessful) {
                    Pair(apiResponse.body() as? WalletTransactionsResponse, null)
                } else {
                    // User wallet transactions parse their error body as CodeErrors, unlike the
                    // merchant, P2P and trade transaction methods, which use String.
                    Pair(null, ApiResult.parseError(apiResponse, serviceHolder.status, CodeErrors::class))
                }
                val responseStatus = ResponseStatus.fromCode(apiResponse.raw().code)
                ApiResult(pair.first, pair.second, responseStatus)
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )
        return dispatcher.handle(
            result = response.data,
            error = response.error,
            responseStatus = response.responseStatus,
            resultMapper = BatchErrorMapper(13),
            errorMapper = DefaultErrorMapper
        )
    }

    suspend fun saveByRequest(request: WalletTransactionsRequest) : Any {
        val response = runCatching {
            serviceHolder.value.getUserWalletTransactions(DateRangeMappers.toRequestFilter(request))
        }.onFailure {
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                val pair = if (apiResponse.raw().isSuccessful) {
                    Pair(apiResponse.body() as? WalletTransactionsResponse, null)
                } else {
                    Pair(null, ApiResult.parseError(apiResponse, serviceHolder.status, CodeErrors::class))
                }
                val responseStatus = ResponseStatus.fromCode(apiResponse.raw().code)
                ApiResult(pair.first, pair.second, responseStatus)
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )
        return dispatcher.handle(
            result = response.data,
            error = response.error,
            responseStatus = response.responseStatus,
            resultMapper = BatchSuccessMapper(13),
            errorMapper = DefaultSuccessMapper
        )
    }

    suspend fun syncByFilter(filter: WalletsFilter?) : Any {
        val response = runCatching {
            serviceHolder.value.getUserWallets(filter?.toPayoutDto())
        }.onFailure {
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                val pair = if (apiResponse.raw().isSuccessful) {
                    Pair(apiResponse.body() as? ProfileDto, null)
                } else {
                    Pair(null, ApiResult.parseError(apiResponse, serviceHolder.status, Any::class))
                }
                val responseStatus = ResponseStatus.fromCode(apiResponse.raw().code)
                ApiResult(pair.first, pair.second, responseStatus)
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )
        return dispatcher.handle(
            result = response.data,
            error = response.error,
            responseStatus = response.responseStatus,
            resultMapper = SuccessMapper(15),
            errorMapper = MappingFunction2(11)
        )
    }
}
