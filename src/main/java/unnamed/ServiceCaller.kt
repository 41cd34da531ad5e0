/*
 * Wraps calls to the payment API in service.value in one repeated pattern. Each suspend call runs
 * inside runCatching, and a thrown exception is logged with Logger2. The outcome is then folded
 * into an ApiResult holding data, error and status. A 2xx reply keeps its body, a non-2xx reply
 * has its error body parsed with service.status into a per-call error class, and a thrown call
 * gets FAILED with neither. The three parts and two mapping lambdas then go to resultSink.handle,
 * whose Result2 is returned; only fetchHome also uses dispatcher.
 */
package unnamed

/**
 * Calls the payment API, logs failed calls and hands every outcome to [resultSink].
 */
class ServiceCaller(
    val service: ValueWithStatus<MerchantPaymentApi>,
    val resultSink: ResponseHandler,
    val dispatcher: LoadStateHolder
) {
    /**
     * On success the parsed body is returned unchanged. Any error becomes a RuntimeException with
     * no message, so the parsed error body never reaches the caller.
     */
    suspend fun fetchMedia(request: CancelRecurrentPaymentRequest): Result2<CancelRecurrentPaymentResponse, RuntimeException> {
        // A thrown call is logged and reported with the FAILED status
        val call = runCatching { service.value.cancelRecurrence(request) }
            .onFailure { Logger2.log(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        // Only a 2xx code takes this branch. A missing body gives null data, so
                        // a 2xx reply can still reach the handler with neither data nor error,
                        // carrying only the status from its code.
                        Pair(response.body(), null)
                    } else {
                        // A non-2xx reply never carries data. Its error body is parsed into
                        // ErrorBody with the service's converter. The status still
                        // comes from the raw HTTP code, so a 404 and a 500 stay distinct.
                        Pair(null, ApiResult.parseError(response, service.status, ErrorBody::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )
        // For a thrown call, data and error are both null and the status is FAILED. A reply from
        // the server instead fills at most one of data and error.
        val body = call.data
        val cancelError = call.error
        val resultStatus = call.responseStatus
        // The fourth lambda maps success data and the fifth maps the parsed error. Here the fifth
        // drops the ErrorBody it is given.
        return resultSink.handle(
            body,
            cancelError,
            resultStatus,
            { it },
            { RuntimeException() }
        )
    }

    /**
     * Logging happens only when the call throws. A non-2xx reply is not logged, because it goes to
     * onSuccess of fold with its HTTP code.
     */
    suspend fun fetchBatch(codesList: ArrayList<BatchItem>): Result2<CodeCheckResponse, CodeErrors> {
        val call = runCatching {
            service.value.checkCodeCancelRecurrence(
                CodeConfirmationRequest(codesList.map {
                    // The request has one item per BatchItem, in list order, so three items give
                    // three request items. An empty list still sends a request with an empty item
                    // list.
                    it.toBatchRequestItem()
                })
            )
        }
            .onFailure { Logger2.log(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        // Code checks parse their error body as CodeErrors rather than ErrorBody.
                        // The identity lambda at handle then passes it through unchanged.
                        Pair(null, ApiResult.parseError(response, service.status, CodeErrors::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )
        val body = call.data
        val codeErrors = call.error
        val resultStatus = call.responseStatus
        // Both lambdas are identity here, so the reply and CodeErrors reach the result as they
        // were parsed.
        return resultSink.handle(
            body,
            codeErrors,
            resultStatus,
            { it },
            { it }
        )
    }

    /**
     * Passes the request straight to createPayment and parses errors as ErrorBody. Both mappings
     * at handle are identity.
     */
    suspend fun fetchFeed(body: InvoicePaymentByLinkRequest): Result2<InvoicePaymentByLinkResponse, ErrorBody> {
        val call = runCatching {
            service.value.createPayment(body)
        }
            .onFailure { Logger2.log(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        Pair(null, ApiResult.parseError(response, service.status, ErrorBody::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )
        // This local shadows the parameter also named body. From here on, body means the reply
        // data, which may be null, not the request.
        val body = call.data
        val paymentErrors = call.error
        val resultStatus = call.responseStatus
        return resultSink.handle(
            body,
            paymentErrors,
            resultStatus,
            { it },
            { it }
        )
    }

    /**
     * This method has the same shape as fetchFeed but calls createRecurrence. The local body
     * declared after the fold also shadows the request parameter.
     */
    suspend fun fetchProfile(body: RecurringPaymentByLinkRequest): Result2<RecurringPaymentByLinkResponse, ErrorBody> {
        val call = runCatching { service.value.createRecurrence(body) }
            .onFailure { Logger2.log(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        Pair(null, ApiResult.parseError(response, service.status, ErrorBody::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        // Null here covers three cases: a thrown call, a non-2xx reply, or a 2xx reply with no
        // body.
        val body = call.data
        val paymentErrors = call.error
        val resultStatus = call.responseStatus
        return resultSink.handle(
            body,
            paymentErrors,
            resultStatus,
            { it },
            { it }
        )
    }

    /**
     * The reply body is a StaticPaymentByLinkDto, not a response type named after the
     * request.
     */
    suspend fun fetchComments(body: StaticPaymentByLinkRequest): Result2<StaticPaymentByLinkDto, ErrorBody> {

        // The reply is typed as StaticPaymentByLinkDto, and errors are parsed as ErrorBody.
        // Neither is transformed later.
        val call = runCatching { service.value.createWalletAddress(body) }
            .onFailure { Logger2.log(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        Pair(null, ApiResult.parseError(response, service.status, ErrorBody::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        val staticPaymentByLinkDto = call.data
        val paymentErrors = call.error
        val resultStatus = call.responseStatus
        // Both lambdas are identity, so the Result2 types match the reply and error classes
        // directly.
        return resultSink.handle(
            staticPaymentByLinkDto,
            paymentErrors,
            resultStatus,
            { it },
            { it }
        )
    }

    /**
     * This method takes no request. The success mapping does more than convert: it hands the
     * currency list to dispatcher.updateState.
     */
    suspend fun fetchHome(): Result2<List<TargetCurrencyDto>, Any> {
        val call = runCatching { service.value.getCurrencies() }
            .onFailure { Logger2.log(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        // The body is read as the reply object whose currencies field the success
                        // lambda uses.
                        Pair(response.body(), null)
                    } else {
                        // The error type is Any, so whatever the converter produces is passed on.
                        Pair(null, ApiResult.parseError(response, service.status, Any::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        val currenciesResponse = call.data
        val exception = call.error
        val resultStatus = call.responseStatus
        // A reply whose currencies field is null gives updateState an empty list rather than null.
        // So a body without currencies still passes a list to the state update.
        return resultSink.handle(
            currenciesResponse,
            exception,
            resultStatus,
            { response -> dispatcher.updateState { response.currencies ?: emptyList() } },
            { it }
        )
    }

    /**
     * Payments are listed with the request as given. The body is converted with toModel, and the
     * error body is parsed and returned as a String.
     */
    suspend fun fetchSearch(body: WalletPaymentsRequest): Result2<WalletPaymentsModel, String> {
        val call = runCatching { service.value.listPayments(body) }
            .onFailure { Logger2.log(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        // The error body is read as a plain String.
                        Pair(null, ApiResult.parseError(response, service.status, String::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        val walletPaymentsResponse = call.data
        val exception = call.error
        val resultStatus = call.responseStatus

        // The success data is changed by toModel, while the String error passes through as it is.
        return resultSink.handle(
            walletPaymentsResponse,
            exception,
            resultStatus,
            { it.toModel() },
            { it }
        )
    }

    /**
     * The string notif is the only argument to getNotificationHistory. The error is parsed as
     * ErrorBody, but the caller gets only its message as a String.
     */
    suspend fun fetchArticle(notif: String): Result2<WebhookLogsModel, String> {
        val call = runCatching { service.value.getNotificationHistory(notif) }
            .onFailure { Logger2.log(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        // ErrorBody is parsed here even though the return type's error side is
                        // String. The error lambda below closes that gap by taking message.
                        Pair(null, ApiResult.parseError(response, service.status, ErrorBody::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        val notificationHistoryResponse = call.data
        val notificationHistoryError = call.error
        val resultStatus = call.responseStatus

        // The reply is converted with toWebhookLogsModel, and an ErrorBody becomes its message
        // text.
        return resultSink.handle(
            notificationHistoryResponse,
            notificationHistoryError,
            resultStatus,
            { it.toWebhookLogsModel() },
            { error: ErrorBody -> error.message }
        )
    }

    /**
     * linkUid is sent to markPaymentAsPaid. The reply passes through unchanged, and the error is
     * parsed directly as a String.
     */
    suspend fun fetchTag(linkUid: String): Result2<MarkPaidResponse, String> {
        val call = runCatching { service.value.markPaymentAsPaid(linkUid) }
            .onFailure { Logger2.log(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        // As in fetchSearch, the error is parsed as a String.
                        Pair(null, ApiResult.parseError(response, service.status, String::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        val markPaidResponse = call.data
        val exception = call.error
        val resultStatus = call.responseStatus

        return resultSink.handle(
            markPaidResponse,
            exception,
            resultStatus,
            { it },
            { it }
        )
    }

    /**
     * The refund request goes to refundPayment. The success lambda turns each entry of the reply's
     * items into a ConfirmResult through toAuthorization.
     */
    suspend fun fetchSettings(refundRequest: RefundRequest): Result2<List<ConfirmResult>, String> {
        val call = runCatching { service.value.refundPayment(refundRequest) }
            .onFailure { Logger2.log(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        // The refund reply gives its confirmations; an error gives its message.
                        Pair(null, ApiResult.parseError(response, service.status, ErrorBody::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        val profileDataResponse = call.data
        val profileDataError = call.error
        val resultStatus = call.responseStatus

        // Because of the safe call, a reply whose items is null maps to null rather than to an
        // empty list. A non-null items list keeps its order and size, so two items give two
        // results.
        return resultSink.handle(
            profileDataResponse,
            profileDataError,
            resultStatus,
            { data: ProfileData -> data.items?.map { it.toAuthorization() } },
            { error: ErrorBody -> error.message }
        )
    }

    /**
     * Same request shape as fetchBatch, sent to checkRefundCode. The body is ignored, so success always maps to Unit.
     */
    suspend fun fetchItems(codesList: List<BatchItem>): Result2<Unit, CodeErrors> {
        // This method takes any List rather than the ArrayList of fetchBatch. The items are
        // converted the same way and sent to checkRefundCode.
        val call = runCatching {
            service.value.checkRefundCode(
                CodeConfirmationRequest(codesList.map {
                    it.toBatchRequestItem()
                })
            )
        }
            .onFailure { Logger2.log(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        // As in fetchBatch, a non-2xx reply is parsed as CodeErrors and returned
                        // unchanged.
                        Pair(null, ApiResult.parseError(response, service.status, CodeErrors::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        val response = call.data
        val codeErrors = call.error
        val resultStatus = call.responseStatus

        // The empty success lambda returns Unit for whatever body it gets, so only the status and
        // any CodeErrors carry information.
        return resultSink.handle(
            response,
            codeErrors,
            resultStatus,
            { },
            { it }
        )
    }

    /**
     * Success ignores the body and yields Unit. On failure only the error message is kept.
     */
    suspend fun fetchUser(linkUid: String): Result2<Unit, String> {
        // linkUid goes to resendPayment. Its reply body is discarded on success, and an error body
        // is parsed as ErrorBody.
        val call = runCatching { service.value.resendPayment(linkUid) }
            .onFailure { Logger2.log(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        Pair(null, ApiResult.parseError(response, service.status, ErrorBody::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        val unit = call.data
        val error = call.error
        val resultStatus = call.responseStatus

        // Inside the fifth lambda, the parameter error shadows the local error above, and only its
        // message is kept.
        return resultSink.handle(
            unit,
            error,
            resultStatus,
            { },
            { error: ErrorBody -> error.message }
        )
    }
}
