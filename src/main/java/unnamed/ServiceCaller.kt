package unnamed

/**
 * Calls the payment API, logs failed calls and hands every outcome to [resultSink].
 */
class ServiceCaller(
    val service: ValueWithStatus<MerchantPaymentApi>,
    val resultSink: ResponseHandler,
    val dispatcher: Dispatcher2
) {
    /**
     * On success the parsed body is returned unchanged. Any error becomes a RuntimeException with
     * no message, so the parsed CancelRecurrenceError never reaches the caller.
     */
    suspend fun fetchMedia(request: CancelRecurrentPaymentRequest): ResourceLoaderResult<CancelRecurrentPaymentResponse, ResourceLoaderError> {
        // A thrown call is logged and reported with the FAILED status
        val call = runCatching { service.value.cancelRecurrence(request) }
            .onFailure { rV2.a.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        // Only a 2xx code takes this branch. The safe cast yields null for a
                        // missing body or for one of another type, so a 2xx reply can still reach
                        // the handler with neither data nor error, carrying only the status from
                        // its code.
                        Pair(response.body() as? CancelRecurrentPaymentResponse, null)
                    } else {
                        // A non-2xx reply never carries data. Its error body is parsed into
                        // CancelRecurrenceError with the service's converter. The status still
                        // comes from the raw HTTP code, so a 404 and a 500 stay distinct.
                        Pair(null, ApiResult.parseError(response, service.status, CancelRecurrenceError::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )
        // The three parts go to resultSink.handle as separate arguments. A thrown call arrives
        // here as null data, null error and FAILED.
        val body = call.data
        val cancelError = call.error
        val resultStatus = call.responseStatus
        return resultSink.handle(
            body,
            cancelError,
            resultStatus,
            { it },
            { ResourceLoaderError.Error(RuntimeException()) }
        )
    }

    /**
     * Each BatchItem becomes one request item, in list order. An empty list is still sent, as a
     * request with no items.
     */
    suspend fun fetchBatch(codesList: ArrayList<BatchItem>): ResourceLoaderResult<CodeCheckResponse, CodeErrors> {
        val call = runCatching {
            service.value.checkCodeCancelRecurrence(
                CodeConfirmationRequest(codesList.map {
                    it.toRequestItem()
                })
            )
        }
            .onFailure { rV2.a.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body() as? CodeCheckResponse, null)
                    } else {
                        Pair(null, ApiResult.parseError(response, service.status, CodeErrors::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )
        val body = call.data
        val codeErrors = call.error
        val resultStatus = call.responseStatus
        // Both mappers are function references, so renaming or changing the signature of
        // configSuccessMapper or cancelReasonsAndFeesError breaks this call.
        return resultSink.handle(
            body,
            codeErrors,
            resultStatus,
            ::configSuccessMapper,
            ::cancelReasonsAndFeesError
        )
    }

    suspend fun fetchFeed(body: InvoicePaymentByLinkRequest): ResourceLoaderResult<InvoicePaymentByLinkResponse, ResourceLoaderError> {
        val call = runCatching {
            service.value.createPayment(body)
        }
            .onFailure { rV2.a.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body() as? InvoicePaymentByLinkResponse, null)
                    } else {
                        Pair(null, ApiResult.parseError(response, service.status, PaymentErrors::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )
        val body = call.data
        val paymentErrors = call.error
        val resultStatus = call.responseStatus
        // On failure the parsed PaymentErrors is wrapped in ForegroundLoadState. On success the
        // body goes through merchantPaymentMapper.
        return resultSink.handle(body,
            paymentErrors,
            resultStatus,
            ::merchantPaymentMapper,
            { loadState -> ForegroundLoadState(loadState) }
        )
    }

    suspend fun fetchProfile(body: RecurringPaymentByLinkRequest): ResourceLoaderResult<RecurringPaymentByLinkResponse, ResourceLoaderError> {
        val call = runCatching { service.value.createRecurrence(body) }
            .onFailure { rV2.a.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body() as? RecurringPaymentByLinkResponse, null)
                    } else {
                        Pair(null, ApiResult.parseError(response, service.status, PaymentErrors::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        val body = call.data
        val paymentErrors = call.error
        val resultStatus = call.responseStatus

        // The success body is wrapped as-is in RecurringResponseWrapper, and a failure is wrapped
        // in ReportError.
        return resultSink.handle(body,
            paymentErrors,
            resultStatus,
            { recurringPaymentByLinkResponse -> RecurringResponseWrapper(recurringPaymentByLinkResponse) },
            { loadState -> ReportError(loadState) }
        )
    }

    /**
     * The reply body is cast to StaticPaymentByLinkDto, not a response type named after the
     * request.
     */
    suspend fun fetchComments(body: StaticPaymentByLinkRequest): LoadState {

        val call = runCatching { service.value.createWalletAddress(body) }
            .onFailure { rV2.a.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body() as? StaticPaymentByLinkDto, null)
                    } else {
                        Pair(null, ApiResult.parseError(response, service.status, PaymentErrors::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        val staticPaymentByLinkDto = call.data
        val paymentErrors = call.error
        val resultStatus = call.responseStatus

        // Both outcomes produce a WalletAddressLoadState, one built from the dto and one from the
        // error. Callers tell them apart by contents, not by type.
        return resultSink.handle(staticPaymentByLinkDto,
            paymentErrors,
            resultStatus,
            { staticPaymentByLinkDto ->
                WalletAddressLoadState(
                    staticPaymentByLinkDto
                )
            },
            { error -> WalletAddressLoadState(error) })
    }

    suspend fun fetchHome(): NetworkLoadState {
        val call = runCatching { service.value.getCurrencies() }
            .onFailure { rV2.a.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body() as? CurrenciesResponse, null)
                    } else {
                        // The error type is Any, so whatever the converter produces is passed on
                        // to toCurrenciesLoadState.
                        Pair(null, ApiResult.parseError(response, service.status, Any::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        val currenciesResponse = call.data
        val exception = call.error
        val resultStatus = call.responseStatus

        // Success mapping runs inside dispatcher.updateState, so the new state is built there
        // rather than returned directly from the body.
        return resultSink.handle(
            currenciesResponse,
            exception,
            resultStatus,
            { response ->
                dispatcher.updateState {
                    // A null currency list becomes an empty one, so CurrenciesLoadStateSuccess
                    // always holds a list. An empty list therefore covers both "none" and "null"
                    // from the server.
                    val currenciesList =
                        response.currencies ?: emptyList()
                    CurrenciesLoadStateSuccess(currenciesList)
                }
            },
            { it.toCurrenciesLoadState() }
        )
    }

    suspend fun fetchSearch(body: WalletPaymentsRequest): SearchLoadState {
        val call = runCatching { service.value.listPayments(body) }
            .onFailure { rV2.a.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body() as? WalletPaymentsResponse, null)
                    } else {
                        // The error body is read as a plain String, but the failure mapper ignores
                        // it, so SearchLoadStateFailed carries no detail.
                        Pair(null, ApiResult.parseError(response, service.status, String::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        val walletPaymentsResponse = call.data
        val exception = call.error
        val resultStatus = call.responseStatus

        return resultSink.handle(
            walletPaymentsResponse,
            exception,
            resultStatus,
            { SearchLoadStateSuccess(it) },
            { SearchLoadStateFailed() }
        )
    }

    suspend fun fetchArticle(notif: String): NotificationLoadState {
        val call = runCatching { service.value.getNotificationHistory(notif) }
            .onFailure { rV2.a.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body() as? NotificationHistoryResponse, null)
                    } else {
                        // The error body is parsed as NotificationHistoryResponse, the same type
                        // as the success body. That is why both mappers below are
                        // getNotificationLoadState.
                        Pair(null, ApiResult.parseError(response, service.status, NotificationHistoryResponse::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        val notificationHistoryResponse = call.data
        val notificationHistoryError = call.error
        val resultStatus = call.responseStatus

        return resultSink.handle(
            notificationHistoryResponse,
            notificationHistoryError,
            resultStatus,
            ::getNotificationLoadState,
            ::getNotificationLoadState
        )
    }

    suspend fun fetchTag(linkUid: String): MarkPaidLoadState {
        val call = runCatching { service.value.markPaymentAsPaid(linkUid) }
            .onFailure { rV2.a.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body() as? MarkPaidResponse, null)
                    } else {
                        // As in fetchSearch, the String error is parsed but then dropped by
                        // MarkPaidLoadStateFailed.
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
            { MarkPaidLoadStateSuccess(it) },
            { MarkPaidLoadStateFailed() }
        )
    }

    suspend fun fetchSettings(refundRequest: RefundRequest): ProfileLoadState {
        val call = runCatching { service.value.refundPayment(refundRequest) }
            .onFailure { rV2.a.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body() as? ProfileDataResponse, null)
                    } else {
                        // The refund reply is read as ProfileDataResponse and its error as
                        // ProfileDataError. On failure the state comes from the error's own
                        // getLoadState.
                        Pair(null, ApiResult.parseError(response, service.status, ProfileDataError::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        val profileDataResponse = call.data
        val profileDataError = call.error
        val resultStatus = call.responseStatus

        return resultSink.handle(
            profileDataResponse,
            profileDataError,
            resultStatus,
            ::getProfileLoadState,
            { it.getLoadState() }
        )
    }

    /**
     * Same request shape as fetchBatch, but each item is built directly from key, value and label
     * and sent to checkRefundCode. The EmptyResponse body is ignored, so success always maps to a
     * fresh BatchLoadStateSuccess.
     */
    suspend fun fetchItems(codesList: List<BatchItem>): BatchLoadState {
        val call = runCatching {
            service.value.checkRefundCode(
                CodeConfirmationRequest(codesList.map {
                    BatchItemRequest(it.key, it.value, it.label)
                })
            )
        }
            .onFailure { rV2.a.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body() as? EmptyResponse, null)
                    } else {
                        Pair(null, ApiResult.parseError(response, service.status, CodeErrors::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        val response = call.data
        val codeErrors = call.error
        val resultStatus = call.responseStatus

        return resultSink.handle(response,
            codeErrors,
            resultStatus,
            { BatchLoadStateSuccess() },
            { errors ->
                errorsMapper(errors)
            }
        )
    }

    /**
     * Success ignores the EmptyResponse body and yields a fresh RecordLoadStateSuccess. On failure
     * only the message of the nested error in ResendWebhookError is kept.
     */
    suspend fun fetchUser(linkUid: String): RecordLoadState {
        val call = runCatching { service.value.resendPayment(linkUid) }
            .onFailure { rV2.a.d(it) }
            .fold(
                onSuccess = { response ->
                    val (data, error) = if (response.raw().isSuccessful) {
                        Pair(response.body() as? EmptyResponse, null)
                    } else {
                        Pair(null, ApiResult.parseError(response, service.status, ResendWebhookError::class))
                    }
                    ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) }
            )

        val unit = call.data
        val error = call.error
        val resultStatus = call.responseStatus

        return resultSink.handle(
            unit,
            error,
            resultStatus,
            { RecordLoadStateSuccess() },
            { resendWebhookError -> RecordLoadStateFailed(resendWebhookError.error.message) }
        )
    }
}
