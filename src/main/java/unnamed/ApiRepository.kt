/*
 * Wraps each merchant endpoint in a suspend function that makes one call, turns whatever happens
 * into an ApiResult, and passes that to responseMapper.handle to produce the Result2 returned to
 * callers. Every method follows the same three steps: the call inside runCatching, a fold that
 * separates thrown exceptions, 2xx replies and non-2xx replies, and a final handle call with two
 * identity lambdas. All calls go through apiService.value except requestWithFlag, which uses
 * httpClient.value. The class holds only its constructor values and keeps nothing between calls,
 * so the methods need no call order.
 */
package unnamed

/**
 * apiService and httpClient are each used twice per method: through value to make the call, and
 * through status as an argument to ApiResult.parseError when a reply is not 2xx.
 */
class ApiRepository(
    private val apiService: ValueWithStatus<MerchantApi>,
    private val httpClient: ValueWithStatus<HttpService>,
    private val requestFactory: RequestFactory,
    private val responseMapper: ApiResultHandler
) {



    // region send
    suspend fun requestWithFlag(
        merchantId: String,
        userId: String,
        accuracy: Boolean
    ): Result2<Unit, *> {

        // runCatching catches any Throwable the suspend call throws, such as a network failure.
        // onFailure passes it to Logger3.d, and the fold then maps it to an ApiResult with null
        // data, null error and status FAILED, so the call's own exception does not propagate from
        // this method.
        val outcome = runCatching {
            // merchantId goes into the body as featureKey and accuracy as isEligible, so the
            // merchant id travels in the field the request type names featureKey.
            httpClient.value.send(
                RequestData2(
                    userId = userId,
                    featureKey = merchantId,
                    isEligible = accuracy
                )
            )
        }
            .onFailure { Logger3.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        // raw().isSuccessful is true only for 2xx codes. An absent body gives null
                        // data, so a 2xx outcome can still carry null data.
                        Pair(response.body(), null)
                    } else {
                        // Worked case: a 404 reply has isSuccessful false, so data is null, error
                        // is whatever parseError decodes as a String, and the status is
                        // ResponseStatus.fromCode(404). FAILED is reached only through a thrown
                        // exception, never through an HTTP code.
                        Pair(null, ApiResult.parseError(response, httpClient.status, String::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        // handle receives data, error and status as separate arguments plus two identity lambdas,
        // so neither data nor error is converted before handle produces the Result2.
        return responseMapper.handle(outcome.data, outcome.error, outcome.responseStatus, { it }, { it })
    }
    // endregion


    // region sendMerchantPaymentAccuracy
    suspend fun sendPayload(
        body: MerchantPaymentAccuracyRequest
    ): Result2<Unit, *> {

        // Same shape as requestWithFlag, but the call goes through apiService. Any HTTP reply,
        // even a 500, is classified by its code rather than by the exception path.
        val outcome = runCatching {
            // The request body is forwarded unchanged. The declared Unit result carries no
            // payload, so on a 2xx reply only the status matters to the caller.
            apiService.value.sendMerchantPaymentAccuracy(body)
        }
            .onFailure { Logger3.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        // Non-2xx bodies decode as String, using apiService.status because that
                        // wrapper made the call.
                        Pair(null, ApiResult.parseError(response, apiService.status, String::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        // Both lambdas are identity, as in every method here, so the typed body from
        // sendMerchantPaymentAccuracy reaches handle as is.
        return responseMapper.handle(
            outcome.data,
            outcome.error,
            outcome.responseStatus,
            { it },
            { it }
        )
    }
    // endregion


    // region sendConvertStatusCheck
    suspend fun sendBatch(
        queries: List<BatchItem>
    ): Result2<BatchResponse, *> {

        // An exception thrown while mapping queries is also caught here, because the mapping runs
        // inside runCatching before the call is made.
        val outcome = runCatching {
            // Each BatchItem is converted with toBatchRequestItem in list order and wrapped as the
            // confirm list. An empty queries list still sends a request, with an empty confirm
            // list.
            apiService.value.sendConvertStatusCheck(
                request = CodeConfirmationRequest(
                    confirm = queries.map { it.toBatchRequestItem() }
                )
            )
        }
            .onFailure { Logger3.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        // On a 2xx reply the body is expected to be a BatchResponse, matching the
                        // declared Result2 type.
                        Pair(response.body(), null)
                    } else {
                        // Failed batch responses decode into CodeErrors, not String.
                        Pair(null, ApiResult.parseError(response, apiService.status, CodeErrors::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        // A null body from a 2xx response reaches the handler as null data.
        return responseMapper.handle(
            outcome.data,
            outcome.error,
            outcome.responseStatus,
            { it },
            { it }
        )
    }
    // endregion


    // region sendVerifyDomainCheck
    suspend fun fetchPair(
        merchantId: String,
        domain: String
    ): Result2<CheckVerifyDomainResponse, *> {

        // A thrown exception here yields FAILED with no data and no error, the same as in every
        // other method.
        val outcome = runCatching {
            // domain is passed as the query argument next to merchantId. Neither value is checked
            // or trimmed before the call.
            apiService.value.sendVerifyDomainCheck(
                merchantId = merchantId,
                query = domain
            )
        }
            .onFailure { Logger3.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        // Worked case: a 401 reply gives null data, a String error from
                        // parseError, and the status fromCode(401).
                        Pair(null, ApiResult.parseError(response, apiService.status, String::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        // The result is typed CheckVerifyDomainResponse, taken straight from the 2xx body.
        return responseMapper.handle(
            outcome.data,
            outcome.error,
            outcome.responseStatus,
            { it },
            { it }
        )
    }
    // endregion


    // region sendMerchantCreate
    suspend fun sendEvent(
        body: MerchantProjectCreateRequest
    ): Result2<Unit, *> {

        // Creation request with a Unit result. Only its error type differs from the plain String
        // used by most methods here.
        val outcome = runCatching {
            // The create body is forwarded exactly as the caller built it.
            apiService.value.sendMerchantCreate(body)
        }
            .onFailure { Logger3.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        // Create errors decode into CreateNewMerchantProjectErrorResponse.
                        Pair(null, ApiResult.parseError(response, apiService.status, CreateNewMerchantProjectErrorResponse::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        // With Unit data, a successful create leaves handle only the status to report.
        return responseMapper.handle(
            outcome.data,
            outcome.error,
            outcome.responseStatus,
            { it },
            { it }
        )
    }
    // endregion


    // region sendMerchantCourseSourceList
    suspend fun fetchByName(
        merchantId: String
    ): Result2<MerchantCourseSourceListResponse, *> {

        // A read by merchant id only; no request body is built.
        val outcome = runCatching {
            // merchantId is the only argument, and the reply body is typed
            // MerchantCourseSourceListResponse.
            apiService.value.sendMerchantCourseSourceList(merchantId)
        }
            .onFailure { Logger3.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        // Non-2xx replies keep the String error type.
                        Pair(null, ApiResult.parseError(response, apiService.status, String::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        // handle receives the list response or null, depending on the branch taken above.
        return responseMapper.handle(
            outcome.data,
            outcome.error,
            outcome.responseStatus,
            { it },
            { it }
        )
    }
    // endregion


    // region sendMerchantApiIntegrationGet
    suspend fun deleteItem(
        merchantId: String
    ): Result2<MerchantGeneralSettingsResponse, *> {

        // Despite the method name, the call made here is the Get endpoint named below, and its
        // body is typed MerchantGeneralSettingsResponse.
        val outcome = runCatching {
            // Only merchantId is sent; any exception from the call lands in the FAILED branch.
            apiService.value.sendMerchantApiIntegrationGet(merchantId)
        }
            .onFailure { Logger3.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        Pair(null, ApiResult.parseError(response, apiService.status, String::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        // Identity lambdas again, so the settings body is passed through without conversion.
        return responseMapper.handle(
            outcome.data,
            outcome.error,
            outcome.responseStatus,
            { it },
            { it }
        )
    }
    // endregion


    // region sendCurrencyInfo
    suspend fun fetchDetail(
        merchantId: String
    ): Result2<MerchantPaymentsCurrenciesInfoResponse, *> {

        // Reads currency information for one merchant; the result is typed
        // MerchantPaymentsCurrenciesInfoResponse.
        val outcome = runCatching {
            // The suspend call runs inside runCatching, so a timeout or I/O error becomes FAILED
            // instead of being thrown.
            apiService.value.sendCurrencyInfo(merchantId)
        }
            .onFailure { Logger3.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        // A rejected request yields a String error decoded with apiService.status.
                        Pair(null, ApiResult.parseError(response, apiService.status, String::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        return responseMapper.handle(
            outcome.data,
            outcome.error,
            outcome.responseStatus,
            { it },
            { it }
        )
    }
    // endregion


    // region sendMerchantConvertList
    suspend fun requestCount(
        merchantId: String
    ): Result2<MerchantConvertListResponse, *> {

        // Despite the method name, the call is sendMerchantConvertList, and the body is typed
        // MerchantConvertListResponse, not a number.
        val outcome = runCatching {
            // merchantId is the only argument; no request object is created.
            apiService.value.sendMerchantConvertList(merchantId)
        }
            .onFailure { Logger3.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        // The error converter is httpClient's, not apiService.status as in the
                        // neighbouring methods, even though the call itself goes through apiService.
                        Pair(null, ApiResult.parseError(response, httpClient.status, String::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        // The same handle call as the others, written on one line.
        return responseMapper.handle(outcome.data, outcome.error, outcome.responseStatus, { it }, { it })
    }
    // endregion


    // region sendMerchantVerifyDomainKeys
    suspend fun fetchSummary(
        merchantId: String
    ): Result2<MerchantVerifyDomainKeysResponse, *> {

        // Reads the verify-domain keys for one merchant; the body is typed
        // MerchantVerifyDomainKeysResponse.
        val outcome = runCatching {
            // A fresh request each time; nothing is cached between calls.
            apiService.value.sendMerchantVerifyDomainKeys(merchantId)
        }
            .onFailure { Logger3.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        // String error type, converted with apiService.status.
                        Pair(null, ApiResult.parseError(response, apiService.status, String::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        return responseMapper.handle(
            outcome.data,
            outcome.error,
            outcome.responseStatus,
            { it },
            { it }
        )
    }
    // endregion


    // region sendRegenerateApiKey
    suspend fun loadProfile(
        merchantId: String
    ): Result2<ProfileData, *> {

        // Despite the method name, the endpoint called is sendRegenerateApiKey, and its body is
        // typed ProfileData.
        val outcome = runCatching {
            // Each call reaches the regenerate endpoint again; the method itself does no
            // de-duplication.
            apiService.value.sendRegenerateApiKey(merchantId)
        }
            .onFailure { Logger3.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        // The error body decodes into ProfileData, the same type as a successful
                        // body.
                        Pair(null, ApiResult.parseError(response, apiService.status, ProfileData::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        // The ProfileData body passes through handle unchanged on 2xx.
        return responseMapper.handle(
            outcome.data,
            outcome.error,
            outcome.responseStatus,
            { it },
            { it }
        )
    }
    // endregion


    // region sendMerchantFreezeCurrency
    suspend fun postRecord(
        body: MerchantSelectCourseSourceRequest
    ): Result2<Unit, *> {

        // Despite the method name, the body type is MerchantSelectCourseSourceRequest and the
        // endpoint is sendMerchantFreezeCurrency.
        val outcome = runCatching {
            // The body is sent as received; the Unit result means no data comes back.
            apiService.value.sendMerchantFreezeCurrency(body)
        }
            .onFailure { Logger3.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        Pair(null, ApiResult.parseError(response, apiService.status, String::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        // Only the status and error distinguish a success from a failure here, since data is Unit
        // or null.
        return responseMapper.handle(
            outcome.data,
            outcome.error,
            outcome.responseStatus,
            { it },
            { it }
        )
    }
    // endregion


    // region sendMerchantConfirmDomain
    suspend fun sendToConfirmDomain(
        body: MerchantSendToConfirmDomainRequest
    ): Result2<Unit, *> {

        // Sends a domain-confirmation request built by the caller; the result is Unit.
        val outcome = runCatching {
            // Any Throwable from this call is logged through Logger3.d before being mapped to
            // FAILED.
            apiService.value.sendMerchantConfirmDomain(body)
        }
            .onFailure { Logger3.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        // Non-2xx replies are decoded as String errors.
                        Pair(null, ApiResult.parseError(response, apiService.status, String::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        // Identity lambdas mean the String error reaches handle as decoded.
        return responseMapper.handle(
            outcome.data,
            outcome.error,
            outcome.responseStatus,
            { it },
            { it }
        )
    }
    // endregion


    // region sendPaymentsSetAllCurrency
    suspend fun fetchLinks(
        body: MerchantDiscountRequest
    ): Result2<Unit, *> {

        // Despite the method name, the call posts a MerchantDiscountRequest to
        // sendPaymentsSetAllCurrency, and the result is Unit.
        val outcome = runCatching {
            // The body is forwarded unchanged.
            apiService.value.sendPaymentsSetAllCurrency(body)
        }
            .onFailure { Logger3.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        // Errors decode into ErrorBody, unlike the String errors most other
                        // endpoints use.
                        Pair(null, ApiResult.parseError(response, apiService.status, ErrorBody::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        // With ErrorBody errors, handle receives a typed error object instead of a String.
        return responseMapper.handle(
            outcome.data,
            outcome.error,
            outcome.responseStatus,
            { it },
            { it }
        )
    }
    // endregion


    // region postDiscountPayments
    suspend fun fetchMedia(
        body: MerchantCoinDiscountRequest
    ): Result2<Unit, *> {

        // Posts a MerchantCoinDiscountRequest to postDiscountPayments with a Unit result.
        val outcome = runCatching {
            // The caller's body is sent as is.
            apiService.value.postDiscountPayments(body)
        }
            .onFailure { Logger3.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        // Same ErrorBody error type as fetchLinks.
                        Pair(null, ApiResult.parseError(response, apiService.status, ErrorBody::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        // Same pass-through handling as fetchLinks.
        return responseMapper.handle(
            outcome.data,
            outcome.error,
            outcome.responseStatus,
            { it },
            { it }
        )
    }
    // endregion


    // region postConvertDiscount
    suspend fun uploadFile(
        fromCoin: String,
        toCoin: String,
        discountAmount: String,
        isEnabled: Boolean
    ): Result2<Unit, *> {

        // The third argument is the merchant the switch belongs to.
        val outcome = runCatching {
            // The request is built from the four arguments with named parameters: fromCoin goes to
            // fromCurrency, toCoin to toCurrency, and isEnabled is copied as given.
            apiService.value.postConvertDiscount(
                MerchantSwitchAutoConvertRequest(
                    fromCurrency = fromCoin,
                    isEnabled = isEnabled,
                    merchantId = discountAmount,
                    toCurrency = toCoin
                )
            )
        }
            .onFailure { Logger3.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        // Non-2xx replies are parsed as String errors.
                        Pair(null, ApiResult.parseError(response, apiService.status, String::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        // The same handle call on one line, with Unit as the data type.
        return responseMapper.handle(outcome.data, outcome.error, outcome.responseStatus, { it }, { it })
    }
    // endregion


    // region sendMerchantCurrencySettingsConvert
    suspend fun sendQuery(
        body: MerchantSwitchCoinSettingsPaymentRequest
    ): Result2<Unit, *> {

        // Sends a MerchantSwitchCoinSettingsPaymentRequest and returns Unit. Apart from the
        // endpoint and body type, it follows the same steps as sendToConfirmDomain.
        val outcome = runCatching {
            // The body is forwarded unchanged to sendMerchantCurrencySettingsConvert.
            apiService.value.sendMerchantCurrencySettingsConvert(body)
        }
            .onFailure { Logger3.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        // String errors, converted with apiService.status, like most methods here.
                        Pair(null, ApiResult.parseError(response, apiService.status, String::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        // handle produces the final Result2<Unit, *> from the data, error and status chosen above.
        return responseMapper.handle(
            outcome.data,
            outcome.error,
            outcome.responseStatus,
            { it },
            { it }
        )
    }
    // endregion


}
