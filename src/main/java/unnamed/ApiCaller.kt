/*
 * Wraps WalletApi wallet and transaction endpoints in suspend methods that never let the service
 * call's own exception escape. Each method runs one service call inside runCatching, logs any
 * throwable, and folds the outcome into an ApiResult holding data, error and a ResponseStatus.
 * That triple then goes to the shared ResponseHandler with a result mapper and an error mapper,
 * which produce the returned Result2. The class keeps no mutable state; it only reads
 * serviceHolder.value and serviceHolder.status at call time.
 */
package unnamed

class ApiCaller(
    @JvmField val serviceHolder: ValueWithStatus<WalletApi>,
    @JvmField val dispatcher: ResponseHandler,
) {
    /**
     * Requests transactions from getMerchantTransactions for one wallet, sending name as the uuid
     * of a WalletTransactionsQuery. The body is converted to WalletTransactionsModel and errors
     * are parsed as String.
     */
    suspend fun fetchByName(name: String) : Result2<WalletTransactionsModel, String> {
        // runCatching guards only this block. The fold below runs outside it, so anything thrown
        // while building the result or parsing the error body reaches the caller.
        val response = runCatching {
            // serviceHolder.value is read inside the guarded block. If obtaining the service
            // throws, that is logged and reported as FAILED, like a failed request.
            serviceHolder.value.getMerchantTransactions(WalletTransactionsQuery(uuid = name))
        }.onFailure {
            // The throwable is only logged, not rethrown. The fold's onFailure branch then turns
            // it into ApiResult(null, null, FAILED).
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                // Only a successful HTTP response carries data; otherwise the error body is parsed
                val pair = if (apiResponse.raw().isSuccessful) {
                    // A missing body gives null data, so a successful HTTP code can still reach the
                    // dispatcher with both data and error null.
                    Pair(apiResponse.body(), null)
                } else {
                    // For example, a 404 reply gives null data, an error parsed from the error
                    // body as String using serviceHolder.status, and the status from
                    // ResponseStatus.fromCode(404). FAILED is set only by the onFailure branch,
                    // with no code, so every HTTP reply, even an error, carries its own code's
                    // status.
                    Pair(null, ApiResult.parseError(apiResponse, serviceHolder.status, String::class))
                }
                val responseStatus = ResponseStatus.fromCode(apiResponse.raw().code)
                ApiResult(pair.first, pair.second, responseStatus)
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )
        // The data, error and status are forwarded unchanged. Only the mapper pair varies between
        // methods.
        return dispatcher.handle(
            result = response.data,
            error = response.error,
            responseStatus = response.responseStatus,
            errorMapper = { it },
            resultMapper = { response: WalletTransactionsResponse -> WalletTransactionsMapper.map(response) }
        )
    }

    /**
     * Same flow as fetchByName against getMerchantTransactions, but the query is built by
     * request.toRequestFilter() rather than from a single uuid.
     */
    suspend fun fetchByRequest(request: WalletTransactionsRequest): Result2<WalletTransactionsModel, String> {
        val response = runCatching {
            // toRequestFilter() is evaluated inside runCatching, so an exception while converting
            // the request is logged and reported as FAILED rather than thrown.
            serviceHolder.value.getMerchantTransactions(request.toRequestFilter())
        }.onFailure {
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                val pair = if (apiResponse.raw().isSuccessful) {
                    Pair(apiResponse.body(), null)
                } else {
                    // The class given to parseError must match the error type the errorMapper
                    // receives. Here it is String in both places.
                    Pair(null, ApiResult.parseError(apiResponse, serviceHolder.status, String::class))
                }
                val responseStatus = ResponseStatus.fromCode(apiResponse.raw().code)
                ApiResult(pair.first, pair.second, responseStatus)
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )
        // errorMapper is the identity because the parsed error already has the String type the
        // Result2 declares. resultMapper converts the raw WalletTransactionsResponse through
        // WalletTransactionsMapper.map.
        return dispatcher.handle(
            result = response.data,
            error = response.error,
            responseStatus = response.responseStatus,
            errorMapper = { it },
            resultMapper = { response: WalletTransactionsResponse -> WalletTransactionsMapper.map(response) }
        )
    }

    /**
     * Fetches merchant wallets through getMerchantWallets and returns the body as ProfileDto
     * without conversion. Errors are parsed as Any.
     */
    suspend fun listByFilter(filter: WalletsRequest?): Result2<ProfileDto, Any> {
        val response = runCatching {
            // A null filter sends the default request.
            serviceHolder.value.getMerchantWallets(filter ?: WalletsRequest())
        }.onFailure {
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                val pair = if (apiResponse.raw().isSuccessful) {
                    Pair(apiResponse.body(), null)
                } else {
                    // Any::class matches the error type of Result2<ProfileDto, Any>, which lets
                    // the errorMapper below stay the identity.
                    Pair(null, ApiResult.parseError(apiResponse, serviceHolder.status, Any::class))
                }
                val responseStatus = ResponseStatus.fromCode(apiResponse.raw().code)
                ApiResult(pair.first, pair.second, responseStatus)
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )
        // Both mappers are the identity, so the Result2 carries the ProfileDto body exactly as the
        // service returned it.
        return dispatcher.handle(
            result = response.data,
            error = response.error,
            responseStatus = response.responseStatus,
            errorMapper = { it },
            resultMapper = { it }
        )
    }

    /**
     * Queries getP2pWallets with the filter, or with the default WalletsRequest() when the filter
     * is null. It returns the body as ProfileDto with an Any error, like listByFilter.
     */
    suspend fun countByFilter(filter: WalletsRequest?): Result2<ProfileDto, Any> {
        val response = runCatching {
            serviceHolder.value.getP2pWallets(filter ?: WalletsRequest())
        }.onFailure {
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                val pair = if (apiResponse.raw().isSuccessful) {
                    Pair(apiResponse.body(), null)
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
            errorMapper = { it },
            resultMapper = { it }
        )
    }

    /**
     * P2P counterpart of fetchByName. It builds the same uuid query and sends it to
     * getP2pWalletTransactions, with the same String error and WalletTransactionsMapper
     * conversion.
     */
    suspend fun findByName(name: String): Result2<WalletTransactionsModel, String> {
        val response = runCatching {
            serviceHolder.value.getP2pWalletTransactions(WalletTransactionsQuery(uuid = name))
        }.onFailure {
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                val pair = if (apiResponse.raw().isSuccessful) {
                    Pair(apiResponse.body(), null)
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
            errorMapper = { it },
            resultMapper = { response: WalletTransactionsResponse -> WalletTransactionsMapper.map(response) }
        )
    }

    /**
     * P2P counterpart of fetchByRequest, also building the query with request.toRequestFilter().
     */
    suspend fun findByRequest(request: WalletTransactionsRequest): Result2<WalletTransactionsModel, String> {
        val response = runCatching {
            serviceHolder.value.getP2pWalletTransactions(request.toRequestFilter())
        }.onFailure {
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                val pair = if (apiResponse.raw().isSuccessful) {
                    Pair(apiResponse.body(), null)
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
            errorMapper = { it },
            resultMapper = { response: WalletTransactionsResponse -> WalletTransactionsMapper.map(response) }
        )
    }

    /**
     * Trade counterpart of fetchByName. The key becomes the uuid of a WalletTransactionsQuery for
     * getTradeWalletTransactions.
     */
    suspend fun lookupByKey(key: String): Result2<WalletTransactionsModel, String> {
        val response = runCatching {
            serviceHolder.value.getTradeWalletTransactions(WalletTransactionsQuery(uuid = key))
        }.onFailure {
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                val pair = if (apiResponse.raw().isSuccessful) {
                    Pair(apiResponse.body(), null)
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
            errorMapper = { it },
            resultMapper = { response: WalletTransactionsResponse -> WalletTransactionsMapper.map(response) }
        )
    }

    /**
     * Trade counterpart of fetchByRequest. It builds the query with request.toQueryFilter(), the
     * only method here that uses that conversion, so a change to toRequestFilter() does not reach
     * it.
     */
    suspend fun lookupByRequest(request: WalletTransactionsRequest): Result2<WalletTransactionsModel, String> {
        val response = runCatching {
            serviceHolder.value.getTradeWalletTransactions(request.toQueryFilter())
        }.onFailure {
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                val pair = if (apiResponse.raw().isSuccessful) {
                    Pair(apiResponse.body(), null)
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
            errorMapper = { it },
            resultMapper = { response: WalletTransactionsResponse -> WalletTransactionsMapper.map(response) }
        )
    }

    /**
     * Calls getTradeWallets without any caller input and returns its TradeWalletsResponse body
     * unchanged. The error type is Unit, so the error carries no content.
     */
    suspend fun fetchDefault(): Result2<TradeWalletsResponse, Unit> {
        val response = runCatching {
            // This call takes no filter and always sends the default WalletsRequest().
            serviceHolder.value.getTradeWallets(WalletsRequest())
        }.onFailure {
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                val pair = if (apiResponse.raw().isSuccessful) {
                    Pair(apiResponse.body(), null)
                } else {
                    // Unit::class matches the Unit error type of the Result2 this method returns.
                    Pair(null, ApiResult.parseError(apiResponse, serviceHolder.status, Unit::class))
                }
                val responseStatus = ResponseStatus.fromCode(apiResponse.raw().code)
                ApiResult(pair.first, pair.second, responseStatus)
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )
        // The mappers are given in a different order than in the other methods. Because they are
        // named arguments, the order has no effect.
        return dispatcher.handle(
            result = response.data,
            error = response.error,
            responseStatus = response.responseStatus,
            resultMapper = { it },
            errorMapper = { it }
        )
    }

    /**
     * Sends the caller's filter to getTradeWallets as given, with no null fallback since the
     * parameter is non-null. It returns the TradeWalletsResponse body with errors parsed as Any.
     */
    suspend fun deleteByFilter(filter: WalletsRequest): Result2<TradeWalletsResponse, Any> {
        val response = runCatching {
            serviceHolder.value.getTradeWallets(filter)
        }.onFailure {
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                val pair = if (apiResponse.raw().isSuccessful) {
                    Pair(apiResponse.body(), null)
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
            errorMapper = { it },
            resultMapper = { it }
        )
    }

    /**
     * Requests one wallet from getWallet by uuid and currency, both passed through as given. It
     * returns the WalletDto body unmapped, with an Any error.
     */
    suspend fun updateByKey(uuid: String, currency: String): Result2<WalletDto, Any> {
        val response = runCatching {
            serviceHolder.value.getWallet(uuid, currency)
        }.onFailure {
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                val pair = if (apiResponse.raw().isSuccessful) {
                    Pair(apiResponse.body(), null)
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
            errorMapper = { it },
            resultMapper = { it }
        )
    }

    /**
     * Fetches user wallet transactions by uuid through getUserWalletTransactions. Unlike the
     * merchant, P2P and trade variants, it parses the error body as CodeErrors and reduces it to
     * its message.
     */
    suspend fun removeByName(name: String) : Result2<WalletTransactionsModel, String> {
        val response = runCatching {
            serviceHolder.value.getUserWalletTransactions(WalletTransactionsQuery(uuid = name))
        }.onFailure {
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                val pair = if (apiResponse.raw().isSuccessful) {
                    Pair(apiResponse.body(), null)
                } else {
                    // Parsing as CodeErrors is what lets the errorMapper below read error.message.
                    // The class passed here and the errorMapper's parameter type must change
                    // together.
                    Pair(null, ApiResult.parseError(apiResponse, serviceHolder.status, CodeErrors::class))
                }
                val responseStatus = ResponseStatus.fromCode(apiResponse.raw().code)
                ApiResult(pair.first, pair.second, responseStatus)
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )
        // errorMapper turns the CodeErrors into its message so the result fits Result2 with a
        // String error. resultMapper converts the body as in the other transaction methods.
        return dispatcher.handle(
            result = response.data,
            error = response.error,
            responseStatus = response.responseStatus,
            resultMapper = { response: WalletTransactionsResponse -> WalletTransactionsMapper.map(response) },
            errorMapper = { error: CodeErrors -> error.message }
        )
    }

    /**
     * Same as removeByName, except the query comes from request.toRequestFilter(). Errors are
     * still parsed as CodeErrors and reduced to their message.
     */
    suspend fun saveByRequest(request: WalletTransactionsRequest) : Result2<WalletTransactionsModel, String> {
        val response = runCatching {
            serviceHolder.value.getUserWalletTransactions(request.toRequestFilter())
        }.onFailure {
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                val pair = if (apiResponse.raw().isSuccessful) {
                    Pair(apiResponse.body(), null)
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
            resultMapper = { response: WalletTransactionsResponse -> WalletTransactionsMapper.map(response) },
            errorMapper = { error: CodeErrors -> error.message }
        )
    }

    /**
     * Queries getUserWallets with the filter, or with WalletsRequest() when it is null. It returns
     * the ProfileDto body unchanged with an Any error, the user-endpoint counterpart of
     * listByFilter and countByFilter.
     */
    suspend fun syncByFilter(filter: WalletsRequest?) : Result2<ProfileDto, Any> {
        val response = runCatching {
            serviceHolder.value.getUserWallets(filter ?: WalletsRequest())
        }.onFailure {
            Logger2.log(it)
        }.fold(
            onSuccess = { apiResponse ->
                val pair = if (apiResponse.raw().isSuccessful) {
                    Pair(apiResponse.body(), null)
                } else {
                    Pair(null, ApiResult.parseError(apiResponse, serviceHolder.status, Any::class))
                }
                val responseStatus = ResponseStatus.fromCode(apiResponse.raw().code)
                ApiResult(pair.first, pair.second, responseStatus)
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )
        // Identity mappers pass the ProfileDto body and the Any error through as received.
        return dispatcher.handle(
            result = response.data,
            error = response.error,
            responseStatus = response.responseStatus,
            errorMapper = { it },
            resultMapper = { it }
        )
    }
}
