/*
 * Wraps several staking endpoints of the service held in serviceRef in one request pipeline. Each
 * call runs inside runCatching, and any thrown error is logged. The outcome is folded into an
 * ApiResult holding the data, a parsed error body and a ResponseStatus. That ApiResult goes to
 * responseHandler.handle with two mappers, one for data and one for the error, which build the
 * Result2 each method returns. Methods differ only in the service call, the class used to parse
 * error bodies, and the mappers.
 */
package unnamed

/**
 * serviceRef.value is read anew inside every call, so each request uses whatever service it holds
 * at that moment, and serviceRef.status goes into every error parse.
 */
class ApiClient(
    val serviceRef: ValueWithStatus<StakingApi>,
    val responseHandler: ResponseHandler
) {

    /**
     * freeze codes and amount go to getTransactionsList unchanged. A 2xx reply without a
     * body becomes null data with null error.
     */
    suspend fun fetchWithParams(
        checkFreezeCode: String,
        amount: String
    ): Result2<StakingTransactionResponse, Unit> {
        // Any throwable from the call is caught here, logged, and later turned into an ApiResult
        // with FAILED status and neither data nor error.
        val result = runCatching {
            // checkFreezeCode is passed as the uuid argument and amount as the cursor argument.
            serviceRef.value.getTransactionsList(
                uuid = checkFreezeCode,
                cursor = amount
            )
        }.onFailure { Logger2.instance.error(it) }

        // On a successful call the body is taken as data, otherwise the error body is parsed
        val apiResponse = result.fold(
            onSuccess = { response ->
                val (data, error) = if (response.raw().isSuccessful) {
                    response.body() to null
                } else {
                    // The error type is Unit, so a rejected request, for example a 404, is told
                    // apart mainly by the ResponseStatus that fromCode gives for its code.
                    null to ApiResult.parseError(response, serviceRef.status, Unit::class)
                }
                ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )

        // Both mappers are identity lambdas, so the body and the Unit error reach the Result2 as
        // they are.
        return responseHandler.handle(
            result = apiResponse.data,
            error = apiResponse.error,
            responseStatus = apiResponse.responseStatus,
            { it },
            { it }
        )
    }

    /**
     * Takes no input and reads the account data; a 2xx body is returned unmapped, and any other
     * code is parsed with Unit as the error type.
     */
    suspend fun fetchAll(): Result2<AccountData, Unit> {
        val result = runCatching {
            serviceRef.value.getAccountData()
        }.onFailure { Logger2.instance.error(it) }

        // The fold yields exactly one ApiResult: built from the HTTP response when the call
        // returned, or a FAILED one when it threw.
        val apiResponse = result.fold(
            onSuccess = { response ->
                val (data, error) = if (response.raw().isSuccessful) {
                    response.body() to null
                } else {
                    null to ApiResult.parseError(response, serviceRef.status, Unit::class)
                }
                ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )

        return responseHandler.handle(
            result = apiResponse.data,
            error = apiResponse.error,
            responseStatus = apiResponse.responseStatus,
            { it },
            { it }
        )
    }

    /**
     * Confirms a freeze by copying the domain model into a StakingConfirmRequest; error bodies are
     * parsed as StakingFreezeErrorResponse.
     */
    suspend fun submitRequest(
        requestData: StakingConfirmRequestDomainModel
    ): Result2<List<ConfirmResult>, StakingFreezeErrorResponse> {
        val result = runCatching {
            // Each request field takes the domain field of the same name, and no value is
            // converted or checked here.
            serviceRef.value.createFreezeRequest(
                requestParams = StakingConfirmRequest(
                    userWalletUuid = requestData.userWalletUuid,
                    amount = requestData.amount,
                    witnessAddress = requestData.witnessAddress,
                    periodDays = requestData.periodDays,
                    periodUuid = requestData.periodUuid,
                    apr = requestData.apr
                )
            )
        }.onFailure { Logger2.instance.error(it) }

        val apiResponse = result.fold(
            onSuccess = { response ->
                val (data, error) = if (response.raw().isSuccessful) {
                    response.body() to null
                } else {
                    // A non-2xx body is decoded into StakingFreezeErrorResponse, which the
                    // identity error mapper below returns as is.
                    null to ApiResult.parseError(response, serviceRef.status, StakingFreezeErrorResponse::class)
                }
                ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )

        // The data mapper converts each entry of items with toAuthorization, keeping order; null
        // items give null data, and an empty list stays empty.
        return responseHandler.handle(
            result = apiResponse.data,
            error = apiResponse.error,
            responseStatus = apiResponse.responseStatus,
            { data: ProfileData -> data.items?.map { it.toAuthorization() } },
            { it }
        )
    }

    /**
     * Loads staked coin info for one currency, passing checkCurrencyId unchanged as the currency
     * argument.
     */
    suspend fun fetchById(
        checkCurrencyId: String
    ): Result2<StakedCoinInfoResponse, Unit> {
        val result = runCatching {
            serviceRef.value.getWalletInfo(currency = checkCurrencyId)
        }.onFailure { Logger2.instance.error(it) }

        // As in the other methods, a transport exception never reaches this fold's onSuccess
        // branch, so a FAILED status always comes with null data and null error.
        val apiResponse = result.fold(
            onSuccess = { response ->
                val (data, error) = if (response.raw().isSuccessful) {
                    response.body() to null
                } else {
                    null to ApiResult.parseError(response, serviceRef.status, Unit::class)
                }
                ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )
        // Identity mappers pass the StakedCoinInfoResponse and the Unit error through unchanged.
        return responseHandler.handle(
            result = apiResponse.data,
            error = apiResponse.error,
            responseStatus = apiResponse.responseStatus,
            { it },
            { it }
        )
    }

    /**
     * checkCurrencyId is sent as walletId to claimAllRewards. The body is a Unit, so a
     * successful call carries no payload.
     */
    suspend fun fetchByName(
        checkCurrencyId: String
    ): Result2<Unit, Unit> {
        val result = runCatching {
            // The id is passed as the uuid argument of claimAllRewards.
            serviceRef.value.claimAllRewards(uuid = checkCurrencyId)
        }.onFailure { Logger2.instance.error(it) }

        val apiResponse = result.fold(
            onSuccess = { response ->
                val (data, error) = if (response.raw().isSuccessful) {
                    response.body() to null
                } else {
                    null to ApiResult.parseError(response, serviceRef.status, Unit::class)
                }
                ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )
        // With Unit on both sides, the Result2 reports mainly whether the claim went through and
        // with which status.
        return responseHandler.handle(
            result = apiResponse.data,
            error = apiResponse.error,
            responseStatus = apiResponse.responseStatus,
            { it },
            { it }
        )
    }

    /**
     * Same shape as fetchByName, but calls claimRewardsTransaction, again passing the id as uuid.
     */
    suspend fun fetchByIdentifier(
        checkCurrencyId: String
    ): Result2<Unit, Unit> {
        val result = runCatching {
            serviceRef.value.claimRewardsTransaction(uuid = checkCurrencyId)
        }.onFailure { Logger2.instance.error(it) }

        val apiResponse = result.fold(
            onSuccess = { response ->
                val (data, error) = if (response.raw().isSuccessful) {
                    response.body() to null
                } else {
                    null to ApiResult.parseError(response, serviceRef.status, Unit::class)
                }
                ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )

        // Identity mappers again, so nothing from the reply is reshaped.
        return responseHandler.handle(
            result = apiResponse.data,
            error = apiResponse.error,
            responseStatus = apiResponse.responseStatus,
            { it },
            { it }
        )
    }

    /**
     * Requests an unfreeze; error bodies are parsed as ErrorBody and reduced to their message
     * string.
     */
    suspend fun fetchPair(
        checkCurrencyId: String,
        checkBlockchain: String
    ): Result2<List<ConfirmResult>, String> {
        val result = runCatching {
            // checkCurrencyId is sent as uuid and checkBlockchain as stakingTransactionUuid.
            serviceRef.value.createUnfreezeRequest(
                uuid = checkCurrencyId,
                stakingTransactionUuid = checkBlockchain
            )
        }.onFailure { Logger2.instance.error(it) }

        val apiResponse = result.fold(
            onSuccess = { response ->
                val (data, error) = if (response.raw().isSuccessful) {
                    response.body() to null
                } else {
                    // ErrorBody is the parse target because the error mapper below reads its
                    // message field.
                    null to ApiResult.parseError(response, serviceRef.status, ErrorBody::class)
                }
                ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )
        // Items are mapped with toAuthorization as in submitRequest, so null items give null data;
        // on the error side the Result2 carries only ErrorBody.message.
        return responseHandler.handle(
            result = apiResponse.data,
            error = apiResponse.error,
            responseStatus = apiResponse.responseStatus,
            { data: ProfileData -> data.items?.map { it.toAuthorization() } },
            { error: ErrorBody -> error.message }
        )
    }

    /**
     * Calls getSrsList with checkName as currencyCode, using identity mappers and Unit as the
     * error type.
     */
    suspend fun fetchByKey(
        checkName: String
    ): Result2<ConfigSrsResponse, Unit> {
        val result = runCatching {
            serviceRef.value.getSrsList(currencyCode = checkName)
        }.onFailure { Logger2.instance.error(it) }

        val apiResponse = result.fold(
            onSuccess = { response ->
                val (data, error) = if (response.raw().isSuccessful) {
                    response.body() to null
                } else {
                    null to ApiResult.parseError(response, serviceRef.status, Unit::class)
                }
                ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )
        return responseHandler.handle(
            result = apiResponse.data,
            error = apiResponse.error,
            responseStatus = apiResponse.responseStatus,
            { it },
            { it }
        )
    }

    /**
     * Sends a batch of freeze-code confirmations to checkFreezeCode; fetchBatch does the same for
     * unfreeze codes.
     */
    suspend fun fetchBatchA(
        checkFreezeCodeList: List<BatchItem>
    ): Result2<ItemData, CodeErrors> {
        val result = runCatching {
            // Mapping runs inside runCatching, so an exception from toBatchRequestItem is logged
            // and ends as FAILED without a request. Order is kept, so entry n of the request comes
            // from item n, and an empty input list still sends a request with an empty list.
            val itemsRequest: List<ConfirmationEntry> = checkFreezeCodeList.map {
                it.toBatchRequestItem()
            }
            serviceRef.value.checkFreezeCode(
                confirmations = CodeConfirmationRequest(itemsRequest)
            )
        }.onFailure { Logger2.instance.error(it) }

        val apiResponse = result.fold(
            onSuccess = { response ->
                val (data, error) = if (response.raw().isSuccessful) {
                    response.body() to null
                } else {
                    // Rejections are parsed into CodeErrors, which the identity error mapper
                    // returns unchanged.
                    null to ApiResult.parseError(response, serviceRef.status, CodeErrors::class)
                }
                ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )
        return responseHandler.handle(
            result = apiResponse.data,
            error = apiResponse.error,
            responseStatus = apiResponse.responseStatus,
            { it },
            { it }
        )
    }

    /**
     * Counterpart of fetchBatchA for unfreeze codes: it calls checkUnfreezeCode and returns
     * ItemListData instead of ItemData.
     */
    suspend fun fetchBatch(
        checkFreezeCodeList: List<BatchItem>
    ): Result2<ItemListData, CodeErrors> {
        val result = runCatching {
            // As in fetchBatchA, a throw while building these entries is caught below, and the
            // list keeps the input order.
            val itemRequests: List<ConfirmationEntry> = checkFreezeCodeList.map {
                it.toBatchRequestItem()
            }
            serviceRef.value.checkUnfreezeCode(
                confirmations = CodeConfirmationRequest(itemRequests)
            )
        }.onFailure { Logger2.instance.error(it) }

        val apiResponse = result.fold(
            onSuccess = { response ->
                val (data, error) = if (response.raw().isSuccessful) {
                    response.body() to null
                } else {
                    // Error bodies use the same CodeErrors type as the freeze batch, so callers
                    // can handle both batches' errors alike.
                    null to ApiResult.parseError(response, serviceRef.status, CodeErrors::class)
                }
                ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
        )
        // Both mappers are identity, so the ItemListData or CodeErrors arrive in the Result2
        // unchanged.
        return responseHandler.handle(
            result = apiResponse.data,
            error = apiResponse.error,
            responseStatus = apiResponse.responseStatus,
            { it },
            { it }
        )
    }
}
