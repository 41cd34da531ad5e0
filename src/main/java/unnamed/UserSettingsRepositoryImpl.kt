/*
 * Turns each remote call on the user API service into a Result2 through one repeated pipeline.
 * Every method except getSettings reaches the service through serviceHolder.value inside
 * runCatching, rethrows coroutine cancellation and logs any other throwable with Logger.d. It then
 * folds the outcome into an ApiResult holding the body on success, the error parsed with
 * serviceHolder.status on a non-successful response, or neither with ResponseStatus.FAILED when
 * the call threw. That ApiResult is split into data, error and status for resultMapper.handle,
 * along with a success mapper and an error mapper chosen per method. No field is reassigned, so
 * the methods need no call order, and only getSettings builds on another method.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds the collaborators the calls read. serviceHolder supplies both the service instance used by
 * each call and the status handed to each error parse. store is the success mapper for the methods
 * that save their body. errorHandler is used by activatePromoCode alone.
 */
internal class UserSettingsRepositoryImpl(
    private val serviceHolder: ValueWithStatus<UserApiService>,
    serviceFactory: ResponseMapper,
    clientConfig: SettingsMapper,
    serviceLogger: ServiceLogger,
    private val dispatcher: AppDispatchers,
    private val errorHandler: ErrorMapper,
    private val store: LocalStore,
    private val resultMapper: ResponseHandler,
) : TransferRepository {
    /**
     * Converts only the success branch: the SettingsResponse from getUserSettings goes through
     * toSettingsModel. A Failed result is returned as the same instance, so callers see its
     * ErrorBody under the wider Any error type. A CancellationException rethrown inside
     * getUserSettings passes straight out of this method too.
     */
    override suspend fun getSettings(): Result2<SettingsModel, Any> =
        when (val result = getUserSettings()) {
            is Result2.Success -> Result2.Success(result.data.toSettingsModel())
            is Result2.Failed -> result
        }

    /**
     * The success mapper given to handle returns the body as it is, without store. The error
     * mapper ignores what it receives and returns IO_ERROR, so the parsed ErrorBody only reaches
     * handle as the separate error argument.
     */
    suspend fun getUserSettings(): Result2<SettingsResponse, ErrorBody> {
        // A call that throws, other than by cancellation, is logged and becomes
        // ApiResult(null, null, FAILED). The throwable
        // itself never reaches resultMapper, so its type is lost here.
        val result =
            runCatching { serviceHolder.value.getUserSettings() }
                .onFailure { if (it is CancellationException) throw it; Logger.d(it) }
                .fold(
                    onSuccess = { response ->
                        // Successful responses carry the body, failed ones the parsed error body
                        val (data, error) =
                            if (response.isSuccessful) {
                                // A missing body gives null data. A successful response can
                                // therefore reach resultMapper with neither data nor error.
                                Pair(response.body(), null)
                            } else {
                                // The status still comes from the real response code. For example,
                                // a 404 gives null data, the parsed ErrorBody and
                                // ResultStatus.fromCode(404).
                                Pair(
                                    null,
                                    ApiResult.parseError(
                                        response,
                                        serviceHolder.status,
                                        ErrorBody::class,
                                    ),
                                )
                            }
                        ApiResult(data, error, ResponseStatus.fromCode(response.code()))
                    },
                    onFailure = { ApiResult(null, null, ResponseStatus.FAILED) },
                )
        // The three ApiResult fields are passed one by one, so handle gets the same kind of trio
        // for a thrown call, a successful response and an error response. It tells them apart only
        // by which values are null and by the status.
        return resultMapper.handle(
            result.data,
            result.error,
            result.responseStatus,
            resultMapper = { it },
            errorMapper = { IO_ERROR },
        )
    }

    /**
     * Sends one ChangeNotificationsSettingRequest built from channel, enable and types in that
     * order, and the success type is Unit. An error response is parsed as
     * ChangeNotificationsSettingsErrorResponse, but the error mapper given to handle returns
     * IO_ERROR for it.
     */
    suspend fun saveNotificationSettings(
        channel: String,
        enable: Boolean,
        types: String,
    ): Result2<Unit, ChangeNotificationsSettingsErrorResponse> {
        // onFailure runs before fold, so a CancellationException is thrown out of the method and
        // the coroutine stays cancelled instead of being reported as a FAILED ApiResult. Every
        // other throwable is logged once and then folded into that FAILED result.
        val result =
            runCatching {
                // The request object is built inside runCatching, so a throw while constructing it
                // is logged and ends as FAILED, the same as a network failure.
                serviceHolder.value.saveNotificationSettings(
                    ChangeNotificationsSettingRequest(
                        channel,
                        enable,
                        types,
                    ),
                )
            }
                .onFailure { if (it is CancellationException) throw it; Logger.d(it) }
                .fold(
                    onSuccess = { response ->
                        val (data, error) =
                            if (response.isSuccessful) {
                                // A missing body leaves data null while error is also null.
                                Pair(response.body(), null)
                            } else {
                                // The class given here fixes how the error body is read. This
                                // write and changeSecurityService share
                                // ChangeNotificationsSettingsErrorResponse.
                                Pair(
                                    null,
                                    ApiResult.parseError(
                                        response,
                                        serviceHolder.status,
                                        ChangeNotificationsSettingsErrorResponse::class,
                                    ),
                                )
                            }
                        ApiResult(data, error, ResponseStatus.fromCode(response.code()))
                    },
                    onFailure = { ApiResult(null, null, ResponseStatus.FAILED) },
                )
        // Unlike getNotificationSettings, the success mapper is the identity, so nothing from this
        // write is handed to store.
        return resultMapper.handle(
            result.data,
            result.error,
            result.responseStatus,
            resultMapper = { it },
            errorMapper = { IO_ERROR },
        )
    }

    /**
     * Reads the notification settings and hands the body to store.save through the success mapper.
     * store is reached only through that lambda, so whether it runs for a given response depends
     * on handle invoking it.
     */
    suspend fun getNotificationSettings(): Result2<SettingsNotificationsResponse, ErrorBody> {
        val result =
            runCatching { serviceHolder.value.getNotificationSettings() }
                .onFailure { if (it is CancellationException) throw it; Logger.d(it) }
                .fold(
                    onSuccess = { response ->
                        val (data, error) =
                            if (response.isSuccessful) {
                                // For a successful response the pair is (body, null) and the
                                // status still comes from the code. For example, 200 gives the
                                // body, no error and ResponseStatus.fromCode(200).
                                Pair(response.body(), null)
                            } else {
                                // Parsed into ErrorBody like getUserSettings, which keeps both
                                // reads on the same error type as their signatures.
                                Pair(
                                    null,
                                    ApiResult.parseError(
                                        response,
                                        serviceHolder.status,
                                        ErrorBody::class,
                                    ),
                                )
                            }
                        ApiResult(data, error, ResponseStatus.fromCode(response.code()))
                    },
                    onFailure = { ApiResult(null, null, ResponseStatus.FAILED) },
                )
        // Same handle arguments as the other saving calls: store.save on success and the constant
        // IO_ERROR as the error mapper.
        return resultMapper.handle(
            result.data,
            result.error,
            result.responseStatus,
            resultMapper = { store.save(it) },
            errorMapper = { IO_ERROR },
        )
    }

    /**
     * This shares ErrorBody as its error type with the two settings reads, and its
     * success body also goes through store.save.
     */
    suspend fun getKycAccessToken(): Result2<KycAccessTokenModel, ErrorBody> {
        // No request object is built, because the service method takes no arguments. The only
        // inputs to this call are serviceHolder.value and, on an error response,
        // serviceHolder.status.
        val result =
            runCatching { serviceHolder.value.getKycAccessToken() }
                .onFailure { if (it is CancellationException) throw it; Logger.d(it) }
                .fold(
                    onSuccess = { response ->
                        val (data, error) =
                            if (response.isSuccessful) {
                                Pair(response.body(), null)
                            } else {
                                Pair(
                                    null,
                                    ApiResult.parseError(
                                        response,
                                        serviceHolder.status,
                                        ErrorBody::class,
                                    ),
                                )
                            }
                        ApiResult(data, error, ResponseStatus.fromCode(response.code()))
                    },
                    onFailure = { ApiResult(null, null, ResponseStatus.FAILED) },
                )
        // Success is passed through store.save. On a non-successful response the parsed ErrorBody
        // still reaches handle as the error argument, while the error mapper returns IO_ERROR.
        return resultMapper.handle(
            result.data,
            result.error,
            result.responseStatus,
            resultMapper = { store.save(it) },
            errorMapper = { IO_ERROR },
        )
    }

    /**
     * The error type is Any both in the signature and in the class given to parseError, so a
     * failed response is parsed without a specific model. Success is saved through store, and the
     * error mapper still returns IO_ERROR.
     */
    suspend fun getSecurityServices(): Result2<SecurityServiceResponse, Any> {
        val result =
            runCatching { serviceHolder.value.getSecurityServices() }
                .onFailure { if (it is CancellationException) throw it; Logger.d(it) }
                .fold(
                    onSuccess = { response ->
                        val (data, error) =
                            if (response.isSuccessful) {
                                Pair(response.body(), null)
                            } else {
                                // Any::class is the parse target here and in getReferralList,
                                // getReferralStats and checkTrustedAddress.
                                Pair(
                                    null,
                                    ApiResult.parseError(
                                        response,
                                        serviceHolder.status,
                                        Any::class,
                                    ),
                                )
                            }
                        ApiResult(data, error, ResponseStatus.fromCode(response.code()))
                    },
                    onFailure = { ApiResult(null, null, ResponseStatus.FAILED) },
                )
        return resultMapper.handle(
            result.data,
            result.error,
            result.responseStatus,
            resultMapper = { store.save(it) },
            errorMapper = { IO_ERROR },
        )
    }

    /**
     * Packs the three settings into one ChangeSecurityServiceRequest in parameter order. The first
     * is a Boolean, the other two are Strings. Success returns the ProfileData body as it is, and
     * errors are parsed with the same class as saveNotificationSettings.
     */
    suspend fun changeSecurityService(
        withdrawalsConfirmation: Boolean,
        loginConfirmation: String,
        transactionConfirmation: String,
    ): Result2<ProfileData, ChangeNotificationsSettingsErrorResponse> {
        val result =
            runCatching {
                // Argument order matters here: the two String confirmations are passed
                // positionally, so swapping loginConfirmation and transactionConfirmation would
                // still compile.
                serviceHolder.value.changeSecurityService(
                    ChangeSecurityServiceRequest(
                        withdrawalsConfirmation,
                        loginConfirmation,
                        transactionConfirmation,
                    ),
                )
            }
                .onFailure { if (it is CancellationException) throw it; Logger.d(it) }
                .fold(
                    onSuccess = { response ->
                        val (data, error) =
                            if (response.isSuccessful) {
                                Pair(response.body(), null)
                            } else {
                                Pair(
                                    null,
                                    ApiResult.parseError(
                                        response,
                                        serviceHolder.status,
                                        ChangeNotificationsSettingsErrorResponse::class,
                                    ),
                                )
                            }
                        ApiResult(data, error, ResponseStatus.fromCode(response.code()))
                    },
                    onFailure = { ApiResult(null, null, ResponseStatus.FAILED) },
                )
        // The identity success mapper means the ProfileData from this change is not handed to
        // store, in contrast to the reads that use store.save.
        return resultMapper.handle(
            result.data,
            result.error,
            result.responseStatus,
            resultMapper = { it },
            errorMapper = { IO_ERROR },
        )
    }

    /**
     * Wraps the single channel string in a ChannelInfoRequest before the call. Success is saved
     * through store, and any error is answered with IO_ERROR by the error mapper.
     */
    suspend fun getReferralList(channel: String): Result2<ReferralListResponse, Any> {
        val result =
            runCatching { serviceHolder.value.getReferralList(ChannelInfoRequest(channel)) }
                .onFailure { if (it is CancellationException) throw it; Logger.d(it) }
                .fold(
                    onSuccess = { response ->
                        val (data, error) =
                            if (response.isSuccessful) {
                                Pair(response.body(), null)
                            } else {
                                Pair(
                                    null,
                                    ApiResult.parseError(
                                        response,
                                        serviceHolder.status,
                                        Any::class,
                                    ),
                                )
                            }
                        ApiResult(data, error, ResponseStatus.fromCode(response.code()))
                    },
                    onFailure = { ApiResult(null, null, ResponseStatus.FAILED) },
                )
        return resultMapper.handle(
            result.data,
            result.error,
            result.responseStatus,
            resultMapper = { store.save(it) },
            errorMapper = { IO_ERROR },
        )
    }

    /**
     * Takes no input and follows the same path as getReferralList, including store.save on success
     * and IO_ERROR from the error mapper. Only the service call and the response type differ.
     */
    suspend fun getReferralStats(): Result2<ReferralStatsResponse, Any> {
        val result =
            runCatching { serviceHolder.value.getReferralStats() }
                .onFailure { if (it is CancellationException) throw it; Logger.d(it) }
                .fold(
                    onSuccess = { response ->
                        val (data, error) =
                            if (response.isSuccessful) {
                                Pair(response.body(), null)
                            } else {
                                Pair(
                                    null,
                                    ApiResult.parseError(
                                        response,
                                        serviceHolder.status,
                                        Any::class,
                                    ),
                                )
                            }
                        ApiResult(data, error, ResponseStatus.fromCode(response.code()))
                    },
                    onFailure = { ApiResult(null, null, ResponseStatus.FAILED) },
                )
        return resultMapper.handle(
            result.data,
            result.error,
            result.responseStatus,
            resultMapper = { store.save(it) },
            errorMapper = { IO_ERROR },
        )
    }

    /**
     * Sends code and recaptchaToken, in that order, as one ActivatePromoCodeRequest to the
     * service's usePromoCode. Success goes through store.save.
     */
    suspend fun activatePromoCode(
        code: String,
        recaptchaToken: String,
    ): Result2<ActivatePromoCodeResponse, ActivatePromoCodeErrorResponse> {
        val result =
            runCatching {
                serviceHolder.value.usePromoCode(
                    ActivatePromoCodeRequest(
                        code,
                        recaptchaToken,
                    ),
                )
            }
                .onFailure { if (it is CancellationException) throw it; Logger.d(it) }
                .fold(
                    onSuccess = { response ->
                        val (data, error) =
                            if (response.isSuccessful) {
                                Pair(response.body(), null)
                            } else {
                                // For example, a 400 response gives null data, the body parsed as
                                // ActivatePromoCodeErrorResponse and ResponseStatus.fromCode(400).
                                Pair(
                                    null,
                                    ApiResult.parseError(
                                        response,
                                        serviceHolder.status,
                                        ActivatePromoCodeErrorResponse::class,
                                    ),
                                )
                            }
                        ApiResult(data, error, ResponseStatus.fromCode(response.code()))
                    },
                    onFailure = { ApiResult(null, null, ResponseStatus.FAILED) },
                )
        // This is the only method that hands the throwable to errorHandler.map instead of
        // collapsing it to IO_ERROR (checkSecurityCode keeps its parsed error as it is).
        return resultMapper.handle(
            result.data,
            result.error,
            result.responseStatus,
            resultMapper = { store.save(it) },
            errorMapper = { errorHandler.map(it) },
        )
    }

    /**
     * Each BatchItem is converted with toBatchRequestItem and keeps its list order. An empty list still sends a
     * request, just with no items.
     */
    suspend fun checkSecurityCode(
        codes: List<BatchItem>,
    ): Result2<ItemListData, CodeErrors> {
        val result =
            runCatching {
                // Any exception thrown by toBatchRequestItem happens inside runCatching, so it ends up as
                // FAILED like a network failure.
                serviceHolder.value.checkSecurityCode(
                    CodeConfirmationRequest(codes.map { it.toBatchRequestItem() }),
                )
            }
                .onFailure { if (it is CancellationException) throw it; Logger.d(it) }
                .fold(
                    onSuccess = { response ->
                        val (data, error) =
                            if (response.isSuccessful) {
                                Pair(response.body(), null)
                            } else {
                                Pair(
                                    null,
                                    ApiResult.parseError(
                                        response,
                                        serviceHolder.status,
                                        CodeErrors::class,
                                    ),
                                )
                            }
                        ApiResult(data, error, ResponseStatus.fromCode(response.code()))
                    },
                    onFailure = { ApiResult(null, null, ResponseStatus.FAILED) },
                )
        // Both mappers are identities, so the parsed CodeErrors is handed on as the error mapper's
        // result instead of being replaced by IO_ERROR. For two BatchItems rejected with a 422,
        // handle gets null data, that CodeErrors and ResponseStatus.fromCode(422).
        return resultMapper.handle(
            result.data,
            result.error,
            result.responseStatus,
            resultMapper = { it },
            errorMapper = { it },
        )
    }

    /**
     * The fields of CheckTrustedAddressRequest are passed as three separate arguments in the order address,
     * currencyCode, networkCode.
     */
    override suspend fun checkTrustedAddress(
        request: CheckTrustedAddressRequest,
    ): Result2<CheckTrustedAddressResponse, Any> {
        // The service takes the address fields as plain arguments rather than one body object, and
        // they are read from request inside runCatching.
        val result =
            runCatching {
                serviceHolder.value.checkTrustedAddress(
                    request.address,
                    request.currencyCode,
                    request.networkCode,
                )
            }
                .onFailure { if (it is CancellationException) throw it; Logger.d(it) }
                .fold(
                    onSuccess = { response ->
                        val (data, error) =
                            if (response.isSuccessful) {
                                Pair(response.body(), null)
                            } else {
                                Pair(
                                    null,
                                    ApiResult.parseError(
                                        response,
                                        serviceHolder.status,
                                        Any::class,
                                    ),
                                )
                            }
                        ApiResult(data, error, ResponseStatus.fromCode(response.code()))
                    },
                    onFailure = { ApiResult(null, null, ResponseStatus.FAILED) },
                )
        // Declared by TransferRepository, like getSettings. As with the other Any-typed calls,
        // success goes through store.save and the error mapper returns IO_ERROR.
        return resultMapper.handle(
            result.data,
            result.error,
            result.responseStatus,
            resultMapper = { store.save(it) },
            errorMapper = { IO_ERROR },
        )
    }

    /**
     * Builds the same CodeConfirmationRequest as checkSecurityCode, with the BatchItems in list
     * order, but sends it to checkPayoutTokenCode. Its error mapper returns IO_ERROR, so the
     * parsed CodeErrors is not passed on as the mapped error. An empty list still sends a request
     * with no items.
     */
    suspend fun checkPayoutTokenCode(codes: List<BatchItem>): Result2<PayoutTokenCodeResponse, CodeErrors> {
        val result =
            runCatching {
                serviceHolder.value.checkPayoutTokenCode(
                    CodeConfirmationRequest(
                        codes.map {
                            // Conversion runs inside runCatching, so a throw from
                            // toBatchRequestItem on any item turns the whole call into FAILED.
                            // With three items and a throw on the second, no request is sent at
                            // all.
                            it.toBatchRequestItem()
                        },
                    ),
                )
            }
                .onFailure { if (it is CancellationException) throw it; Logger.d(it) }
                .fold(
                    onSuccess = { response ->
                        val (data, error) =
                            if (response.isSuccessful) {
                                Pair(response.body(), null)
                            } else {
                                Pair(
                                    null,
                                    ApiResult.parseError(
                                        response,
                                        serviceHolder.status,
                                        CodeErrors::class,
                                    ),
                                )
                            }
                        ApiResult(data, error, ResponseStatus.fromCode(response.code()))
                    },
                    onFailure = { ApiResult(null, null, ResponseStatus.FAILED) },
                )
        return resultMapper.handle(
            result.data,
            result.error,
            result.responseStatus,
            resultMapper = { it },
            errorMapper = { IO_ERROR },
        )
    }

    /**
     * Takes no input. A failed response is parsed as UploadResult, which is also the declared
     * error type, yet the error mapper returns IO_ERROR.
     */
    suspend fun createPayoutToken(): Result2<ProfileData, UploadResult> {
        val result =
            runCatching { serviceHolder.value.createPayoutToken() }
                .onFailure { if (it is CancellationException) throw it; Logger.d(it) }
                .fold(
                    onSuccess = { response ->
                        val (data, error) =
                            if (response.isSuccessful) {
                                Pair(response.body(), null)
                            } else {
                                Pair(
                                    null,
                                    ApiResult.parseError(
                                        response,
                                        serviceHolder.status,
                                        UploadResult::class,
                                    ),
                                )
                            }
                        ApiResult(data, error, ResponseStatus.fromCode(response.code()))
                    },
                    onFailure = { ApiResult(null, null, ResponseStatus.FAILED) },
                )
        // Success returns the ProfileData body unchanged and does not hand it to store, like
        // changeSecurityService, which shares this success type.
        return resultMapper.handle(
            result.data,
            result.error,
            result.responseStatus,
            resultMapper = { it },
            errorMapper = { IO_ERROR },
        )
    }
}
