/*
 * Each method sends one UserApi request, wraps the outcome in an ApiResult and passes its parts to
 * responseHandler.handle, and the method returns whatever handle returns. The request runs inside
 * runCatching, including reading link.value and building any request body, so a throw there
 * becomes a FAILED result. The fold branches and the handle call run outside it, so a throw from
 * parseError or from handle reaches the caller unlogged. link.status is read only after a response
 * arrives and is given to parseError with the method's error model. The class keeps no mutable
 * state of its own, so its methods can be called in any order.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

/**
 * Calls [UserApi] and passes each result to [ResponseHandler]. A call that throws is logged
 * and reported with [ResponseStatus.FAILED].
 */
class NetworkApiImpl(
private val link:ValueWithStatus<UserApi>,
private val responseHandler: ResponseHandler,
) : RemoteSource {

    /**
     * Every method below follows the same steps. The call runs inside runCatching. A throw is
     * logged and becomes an ApiResult with no data, no error and FAILED. Otherwise the HTTP code
     * is mapped by ResponseStatus.fromCode, for success and error responses alike. Every outcome,
     * failures included, goes through responseHandler.handleSuccess with identity mappers, so the
     * value returned is whatever the handler makes of it.
     * The e-mail and phone code checks' errors are mapped to the CodeConfirmErrorModel their use cases read.
     */
    override suspend fun uploadBatch(
        batch: ArrayList<BatchItem>,
    ): Any? {
    // runCatching catches every Throwable; a cancellation thrown while this call is suspended
    // is rethrown below so the coroutine stops.
    return runCatching {
        // batch.map runs before checkPhoneConnectCode is invoked and inside runCatching, so a
        // throw from toBatchRequestItem on any item is logged and reported as FAILED without a
        // request being sent.
        link.value.checkPhoneConnectCode(
        CodeConfirmationRequest(
        confirm = batch.map { it.toBatchRequestItem() },
        null,
        )
        )
    }.onFailure {
        // Throwing inside onFailure leaves the whole chain, so on cancellation nothing is logged
        // and neither fold nor responseHandler.handle runs.
        if (it is CancellationException) throw it
        // Logging happens before the fold, so every other thrown failure is logged exactly once,
        // whatever the handler later does with it.
        ErrorLogger.log(it)
    }.fold(
    onSuccess = {
        val responseFormat = link.status
        val errorModel = CodeErrorField::class
        val body = if (it.isSuccessful) {
            // An empty body gives null data, so a successful status can still reach the handler
            // with null data.
            Pair(it.body(), null)
        } else {
            // parseError gets the raw response, the status just read from link and
            // CodeErrorField::class, a model no other method uses; for example, isSuccessful false
            // with code 400 gives ApiResult(null, parsed error, ResponseStatus.fromCode(400)), and
            // the second lambda passed to handle calls toCodeRequest instead of returning its
            // argument.
            Pair(null, ApiResult.parseError(it, responseFormat, errorModel))
        }
        ApiResult(body.first, body.second, ResponseStatus.fromCode(it.code()))
    },
    onFailure = {
        ApiResult(null, null, ResponseStatus.FAILED)
    },
    ).let { response ->
        responseHandler.handle(
        result = response.data,
        error = response.error,
        responseStatus = response.responseStatus,
        { it },
        { it.toCodeRequest() },
    )
    }
    }

    /**
     * id is sent as the code for setEquivalentCurrency, and an error body is read as Unit.
     */
    override suspend fun fetchById(id: String): Any? {
    return runCatching {
        // link.value is read on every call inside runCatching, so a throw from that getter is
        // caught, logged and reported as FAILED like a failed request.
        link.value.setEquivalentCurrency(
        code = id
        )
    }.onFailure {
        // Only CancellationException is rethrown; any other Throwable, Errors included, goes on to
        // the log and then to the FAILED result.
        if (it is CancellationException) throw it
        // The Throwable reaches only the log; the fold's onFailure branch ignores it, so the
        // handler learns of the failure only through the FAILED status.
        ErrorLogger.log(it)
    }.fold(
    onSuccess = {
        val responseFormat = link.status
        val errorModel = Unit::class
        val body = if (it.isSuccessful) {
            // On either branch at most one of data and error is non-null, because each Pair fixes
            // the other slot to null.
            Pair(it.body(), null)
        } else {
            // On this branch data is always null and the status comes from the same code() that
            // failed the isSuccessful check; for example, code 500 gives
            // ResponseStatus.fromCode(500) with the error read as Unit.
            Pair(null, ApiResult.parseError(it, responseFormat, errorModel))
        }
        ApiResult(body.first, body.second, ResponseStatus.fromCode(it.code()))
    },
    onFailure = {
        ApiResult(null, null, ResponseStatus.FAILED)
    },
    ).let { response ->
        responseHandler.handle(
        result = response.data,
        error = response.error,
        responseStatus = response.responseStatus,
        { it },
        { it },
    )
    }
    }

    /**
     * name is wrapped in a SetRegionRequest as its code; error bodies are read as ErrorBody.
     */
    override suspend fun fetchByName(name: String): Any? {
    return runCatching {
        // The name travels in the request body as SetRegionRequest.code, and building that body
        // happens inside runCatching, so a throw while building it is handled like a failed
        // request.
        link.value.setRegion(
        body = SetRegionRequest(
        code = name
        )
        )
    }.onFailure {
        if (it is CancellationException) throw it
        ErrorLogger.log(it)
    }.fold(
    onSuccess = {
        val responseFormat = link.status
        val errorModel = ErrorBody::class
        val body = if (it.isSuccessful) {
            Pair(it.body(), null)
        } else {
            // ErrorBody::class here versus Unit::class in fetchById changes only how the error
            // body is read; the status is always derived from code().
            Pair(null, ApiResult.parseError(it, responseFormat, errorModel))
        }
        ApiResult(body.first, body.second, ResponseStatus.fromCode(it.code()))
    },
    onFailure = {
        ApiResult(null, null, ResponseStatus.FAILED)
    },
    ).let { response ->
        responseHandler.handle(
        result = response.data,
        error = response.error,
        responseStatus = response.responseStatus,
        { it },
        { it },
    )
    }
    }

    /**
     * Sends id as the uuid of finishSession; the error body is read as Unit, and both lambdas
     * passed to handle return their argument unchanged.
     */
    override suspend fun deleteById(id: String): Any? {
    return runCatching {
        link.value.finishSession(
        uuid = id,
    )
    }.onFailure {
        // Same cancellation rule as the other methods: a cancelled call returns nothing and skips
        // the handler.
        if (it is CancellationException) throw it
        ErrorLogger.log(it)
    }.fold(
    onSuccess = {
        val responseFormat = link.status
        val errorModel = Unit::class
        val body = if (it.isSuccessful) {
            Pair(it.body(), null)
        } else {
            Pair(null, ApiResult.parseError(it, responseFormat, errorModel))
        }
        ApiResult(body.first, body.second, ResponseStatus.fromCode(it.code()))
    },
    onFailure = {
        ApiResult(null, null, ResponseStatus.FAILED)
    },
    ).let { response ->
        responseHandler.handle(
        result = response.data,
        error = response.error,
        responseStatus = response.responseStatus,
        { it },
        { it },
    )
    }
    }

    /**
     * Unlike the other code checks, CodeConfirmationRequest is built with only confirm here, so
     * its second value is whatever the request type supplies when that argument is omitted.
     */
    override suspend fun saveAll(
        batch: ArrayList<BatchItem>,
    ): Any? {
    return runCatching {
        // An empty batch sends an empty codes list, in the same order as the batch.
        link.value.checkDeleteCode(
        CodeConfirmationRequest(
        confirm = batch.map {
            // Items are converted one for one, so the request list always has the same size as
            // batch.
            it.toBatchRequestItem()
        },
        )
        )
    }.onFailure {
        if (it is CancellationException) throw it
        ErrorLogger.log(it)
    }.fold(
    onSuccess = {
        val responseFormat = link.status
        val errorModel = CodeErrors::class
        val body = if (it.isSuccessful) {
            // Success data here is a CodeConfirmationResponse, not Unit, and error bodies are
            // read as CodeErrors.
            Pair(it.body(), null)
        } else {
            // CodeErrors is also the error model of loadList, insertAll and replaceAll, but this
            // method hands the error to handle through an identity lambda rather than through
            // toRequest.
            Pair(null, ApiResult.parseError(it, responseFormat, errorModel))
        }
        ApiResult(body.first, body.second, ResponseStatus.fromCode(it.code()))
    },
    onFailure = {
        ApiResult(null, null, ResponseStatus.FAILED)
    },
    ).let { response ->
        responseHandler.handle(
        result = response.data,
        error = response.error,
        responseStatus = response.responseStatus,
        { it },
        { it },
    )
    }
    }

    /**
     * finishOtherSessions takes no arguments; both success and error bodies are read as Unit.
     */
    override suspend fun getCurrent(): Any? {
    return runCatching {
        // With no arguments, nothing built from caller input can throw inside runCatching; a
        // FAILED result here comes from link.value or from the request itself.
        link.value.finishOtherSessions()
    }.onFailure {
        if (it is CancellationException) throw it
        ErrorLogger.log(it)
    }.fold(
    onSuccess = {
        val responseFormat = link.status
        val errorModel = Unit::class
        val body = if (it.isSuccessful) {
            Pair(it.body(), null)
        } else {
            // Unit::class as the error model, as in fetchById, deleteById and sendRequest.
            Pair(null, ApiResult.parseError(it, responseFormat, errorModel))
        }
        ApiResult(body.first, body.second, ResponseStatus.fromCode(it.code()))
    },
    onFailure = {
        ApiResult(null, null, ResponseStatus.FAILED)
    },
    ).let { response ->
        responseHandler.handle(
        result = response.data,
        error = response.error,
        responseStatus = response.responseStatus,
        { it },
        { it },
    )
    }
    }

    /**
     * A success body is read as ContactChangeResponse; a missing body turns into null
     * data.
     */
    override suspend fun updatePair(currentPassword: String, newPassword: String): Any? {
    return runCatching {
        // The first parameter, currentPassword, is sent as newPhone and the second, newPassword,
        // as recaptchaToken; named arguments fix this mapping whatever order changePhone declares.
        link.value.changePhone(
        newPhone = currentPassword,
        recaptchaToken = newPassword
    )
    }.onFailure {
        if (it is CancellationException) throw it
        ErrorLogger.log(it)
    }.fold(
    onSuccess = {
        val responseFormat = link.status
        val errorModel = ErrorBody::class
        val body = if (it.isSuccessful) {
            Pair(it.body(), null)
        } else {
            // Both lambdas below return their argument unchanged, so the handler gets the raw body
            // or the parsed ErrorBody without any reshaping.
            Pair(null, ApiResult.parseError(it, responseFormat, errorModel))
        }
        ApiResult(body.first, body.second, ResponseStatus.fromCode(it.code()))
    },
    onFailure = {
        ApiResult(null, null, ResponseStatus.FAILED)
    },
    ).let { response ->
        responseHandler.handle(
        result = response.data,
        error = response.error,
        responseStatus = response.responseStatus,
        { it },
        { it },
    )
    }
    }

    /**
     * Passes deviceId as the only, positional argument to createDeleteRequest; CreateErrorResponse
     * as the error model is used by no other method here.
     */
    override suspend fun fetchByKey(deviceId: String): Any? {
    return runCatching {
        link.value.createDeleteRequest(
        deviceId
    )
    }.onFailure {
        if (it is CancellationException) throw it
        ErrorLogger.log(it)
    }.fold(
    onSuccess = {
        val responseFormat = link.status
        val errorModel = CreateErrorResponse::class
        val body = if (it.isSuccessful) {
            // Success data is a ProfileData, while errors are parsed against
            // CreateErrorResponse.
            Pair(it.body(), null)
        } else {
            // For example, isSuccessful false with code 409 gives ApiResult(null, error parsed as
            // CreateErrorResponse, ResponseStatus.fromCode(409)).
            Pair(null, ApiResult.parseError(it, responseFormat, errorModel))
        }
        ApiResult(body.first, body.second, ResponseStatus.fromCode(it.code()))
    },
    onFailure = {
        ApiResult(null, null, ResponseStatus.FAILED)
    },
    ).let { response ->
        responseHandler.handle(
        result = response.data,
        error = response.error,
        responseStatus = response.responseStatus,
        { it },
        { it },
    )
    }
    }

    /**
     * Only request.search and request.cursor are sent to getRegionsList, as named arguments; the
     * caller chooses the cursor on every call, and this class stores none between calls.
     */
    override suspend fun sendRequest(request: GetCountryRegionListData): Any? {
    return runCatching {
        link.value.getRegionsList(
        search = request.search,
        cursor = request.cursor,
    )
    }.onFailure {
        if (it is CancellationException) throw it
        ErrorLogger.log(it)
    }.fold(
    onSuccess = {
        val responseFormat = link.status
        val errorModel = Unit::class
        val body = if (it.isSuccessful) {
            // Success data is a RegionListResponse; a missing body becomes null data with the
            // response's own status.
            Pair(it.body(), null)
        } else {
            // With Unit::class as the model, an unsuccessful region list answer reaches the
            // handler with null data and the Unit-typed parse result as error.
            Pair(null, ApiResult.parseError(it, responseFormat, errorModel))
        }
        ApiResult(body.first, body.second, ResponseStatus.fromCode(it.code()))
    },
    onFailure = {
        ApiResult(null, null, ResponseStatus.FAILED)
    },
    ).let { response ->
        responseHandler.handle(
        result = response.data,
        error = response.error,
        responseStatus = response.responseStatus,
        { it },
        { it },
    )
    }
    }

    /**
     * getNotificationLanguageList takes no arguments; a success body is read as OptionalHolder
     * and an error as ErrorBody.
     */
    override suspend fun clearAll(): Any? {
    return runCatching {
        // Like getCurrent, refresh and logout, this request takes no input from the caller.
        link.value.getNotificationLanguageList()
    }.onFailure {
        if (it is CancellationException) throw it
        ErrorLogger.log(it)
    }.fold(
    onSuccess = {
        val responseFormat = link.status
        val errorModel = ErrorBody::class
        val body = if (it.isSuccessful) {
            Pair(it.body(), null)
        } else {
            // ErrorBody is the error model; status, data and error follow the same branch rules as
            // every other method.
            Pair(null, ApiResult.parseError(it, responseFormat, errorModel))
        }
        ApiResult(body.first, body.second, ResponseStatus.fromCode(it.code()))
    },
    onFailure = {
        ApiResult(null, null, ResponseStatus.FAILED)
    },
    ).let { response ->
        responseHandler.handle(
        result = response.data,
        error = response.error,
        responseStatus = response.responseStatus,
        { it },
        { it },
    )
    }
    }

    override suspend fun refreshPair(currentPassword: String, newPassword: String): Any? {
    return runCatching {
        // currentPassword goes out as newEmail and newPassword as recaptchaToken, the same
        // positions updatePair uses for changePhone.
        link.value.changeEmail(
        newEmail = currentPassword,
        recaptchaToken = newPassword
    )
    }.onFailure {
        if (it is CancellationException) throw it
        ErrorLogger.log(it)
    }.fold(
    onSuccess = {
        val responseFormat = link.status
        val errorModel = ErrorBody::class
        val body = if (it.isSuccessful) {
            Pair(it.body(), null)
        } else {
            // As in updatePair, errors are read as ErrorBody and neither lambda converts anything
            // before the handler.
            Pair(null, ApiResult.parseError(it, responseFormat, errorModel))
        }
        ApiResult(body.first, body.second, ResponseStatus.fromCode(it.code()))
    },
    onFailure = {
        ApiResult(null, null, ResponseStatus.FAILED)
    },
    ).let { response ->
        responseHandler.handle(
        result = response.data,
        error = response.error,
        responseStatus = response.responseStatus,
        { it },
        { it },
    )
    }
    }

    /**
     * Sends the converted batch to checkChangePasswordCode with null as the second
     * CodeConfirmationRequest value; UploadResult is used as an error model only here.
     */
    override suspend fun syncList(
        batch: ArrayList<BatchItem>,
    ): Any? {
    return runCatching {
        link.value.checkChangePasswordCode(
        CodeConfirmationRequest(
        confirm = batch.map {
            it.toBatchRequestItem()
        },
        null,
        )
        )
    }.onFailure {
        if (it is CancellationException) throw it
        ErrorLogger.log(it)
    }.fold(
    onSuccess = {
        val responseFormat = link.status
        val errorModel = UploadResult::class
        val body = if (it.isSuccessful) {
            Pair(it.body(), null)
        } else {
            // The UploadResult-typed error goes to handle through an identity lambda; only
            // uploadBatch, loadList, insertAll and replaceAll pass a converting second lambda.
            Pair(null, ApiResult.parseError(it, responseFormat, errorModel))
        }
        ApiResult(body.first, body.second, ResponseStatus.fromCode(it.code()))
    },
    onFailure = {
        ApiResult(null, null, ResponseStatus.FAILED)
    },
    ).let { response ->
        responseHandler.handle(
        result = response.data,
        error = response.error,
        responseStatus = response.responseStatus,
        { it },
        { it },
    )
    }
    }

    /**
     * Sends the converted batch to checkPhoneChangeCode; errors are read as CodeErrors, and the
     * second lambda given to handle calls toRequest.
     */
    override suspend fun loadList(
        batch: ArrayList<BatchItem>,
    ): Any? {
    return runCatching {
        // As in uploadBatch, the null second value and the per-item mapping are evaluated inside
        // runCatching before the request starts.
        link.value.checkPhoneChangeCode(
        CodeConfirmationRequest(
        confirm = batch.map { it.toBatchRequestItem() },
        null,
        )
        )
    }.onFailure {
        if (it is CancellationException) throw it
        ErrorLogger.log(it)
    }.fold(
    onSuccess = {
        val responseFormat = link.status
        val errorModel = CodeErrors::class
        val body = if (it.isSuccessful) {
            Pair(it.body(), null)
        } else {
            // For example, isSuccessful false with code 422 gives ApiResult(null, error parsed as
            // CodeErrors, ResponseStatus.fromCode(422)), passed to handle together with the
            // toRequest lambda.
            Pair(null, ApiResult.parseError(it, responseFormat, errorModel))
        }
        ApiResult(body.first, body.second, ResponseStatus.fromCode(it.code()))
    },
    onFailure = {
        ApiResult(null, null, ResponseStatus.FAILED)
    },
    ).let { response ->
        responseHandler.handle(
        result = response.data,
        error = response.error,
        responseStatus = response.responseStatus,
        { it },
        { toRequest(it) },
    )
    }
    }

    /**
     * first, second and third map to phone, recaptchaToken and password of connectPhone; a null
     * third is passed through as null, not replaced.
     */
    override suspend fun updateTriple(
        first: String,
        second: String,
        third: String?,
    ): Any? {
    return runCatching {
        link.value.connectPhone(
        phone = first,
        recaptchaToken = second,
        password = third
    )
    }.onFailure {
        if (it is CancellationException) throw it
        ErrorLogger.log(it)
    }.fold(
    onSuccess = {
        val responseFormat = link.status
        val errorModel = ErrorBody::class
        val body = if (it.isSuccessful) {
            Pair(it.body(), null)
        } else {
            // Errors are read as ErrorBody, as in createTriple, the email counterpart of this
            // method.
            Pair(null, ApiResult.parseError(it, responseFormat, errorModel))
        }
        ApiResult(body.first, body.second, ResponseStatus.fromCode(it.code()))
    },
    onFailure = {
        ApiResult(null, null, ResponseStatus.FAILED)
    },
    ).let { response ->
        responseHandler.handle(
        result = response.data,
        error = response.error,
        responseStatus = response.responseStatus,
        { it },
        { it },
    )
    }
    }

    /**
     * Wraps id as deviceKey inside RefreshDeviceKeyRequest and sends it as the request body of
     * refreshDeviceKey.
     */
    override suspend fun removeItem(id: String): Any? {
    return runCatching {
        link.value.refreshDeviceKey(
        request = RefreshDeviceKeyRequest(
        deviceKey = id
    )
    )
    }.onFailure {
        // A cancellation here leaves the method by throwing, so callers do not receive a FAILED
        // result for it.
        if (it is CancellationException) throw it
        ErrorLogger.log(it)
    }.fold(
    onSuccess = {
        val responseFormat = link.status
        val errorModel = ErrorBody::class
        val body = if (it.isSuccessful) {
            // A success body is read as DeviceKeyResponse, and errors are parsed against
            // ErrorBody.
            Pair(it.body(), null)
        } else {
            Pair(null, ApiResult.parseError(it, responseFormat, errorModel))
        }
        ApiResult(body.first, body.second, ResponseStatus.fromCode(it.code()))
    },
    onFailure = {
        ApiResult(null, null, ResponseStatus.FAILED)
    },
    ).let { response ->
        responseHandler.handle(
        result = response.data,
        error = response.error,
        responseStatus = response.responseStatus,
        { it },
        { it },
    )
    }
    }

    /**
     * Sends timezone as the timeZone argument of setTimezone; error bodies are read as ErrorBody
     * and both lambdas return their argument.
     */
    override suspend fun findItem(timezone: String): Any? {
    return runCatching {
        // timezone is sent as the code; a success body is read as OptionalHolder.
        link.value.setTimezone(
        timeZone = timezone,
    )
    }.onFailure {
        if (it is CancellationException) throw it
        ErrorLogger.log(it)
    }.fold(
    onSuccess = {
        val responseFormat = link.status
        val errorModel = ErrorBody::class
        val body = if (it.isSuccessful) {
            Pair(it.body(), null)
        } else {
            // An unsuccessful answer gives null data and the parsed ErrorBody, with the status
            // taken from the response code.
            Pair(null, ApiResult.parseError(it, responseFormat, errorModel))
        }
        ApiResult(body.first, body.second, ResponseStatus.fromCode(it.code()))
    },
    onFailure = {
        ApiResult(null, null, ResponseStatus.FAILED)
    },
    ).let { response ->
        responseHandler.handle(
        result = response.data,
        error = response.error,
        responseStatus = response.responseStatus,
        { it },
        { it },
    )
    }
    }

    /**
     * Calls getTimezones with no input and passes Any::class as the error model, so the error read
     * is not tied to a specific type; logout does the same.
     */
    override suspend fun refresh(): Any? {
    return runCatching {
        link.value.getTimezones()
    }.onFailure {
        if (it is CancellationException) throw it
        ErrorLogger.log(it)
    }.fold(
    onSuccess = {
        val responseFormat = link.status
        val errorModel = Any::class
        val body = if (it.isSuccessful) {
            Pair(it.body(), null)
        } else {
            // The error returned by parseError for Any::class reaches the handler unchanged
            // through the second identity lambda.
            Pair(null, ApiResult.parseError(it, responseFormat, errorModel))
        }
        ApiResult(body.first, body.second, ResponseStatus.fromCode(it.code()))
    },
    onFailure = {
        ApiResult(null, null, ResponseStatus.FAILED)
    },
    ).let { response ->
        responseHandler.handle(
        result = response.data,
        error = response.error,
        responseStatus = response.responseStatus,
        { it },
        { it },
    )
    }
    }

    /**
     * first, second and third map to email, recaptchaToken and password of connectEmail; a null
     * third is sent as null, as in updateTriple.
     */
    override suspend fun createTriple(
        first: String,
        second: String,
        third: String?,
    ): Any? {
    return runCatching {
        link.value.connectEmail(
        email = first,
        recaptchaToken = second,
        password = third
    )
    }.onFailure {
        if (it is CancellationException) throw it
        ErrorLogger.log(it)
    }.fold(
    onSuccess = {
        val responseFormat = link.status
        val errorModel = ErrorBody::class
        val body = if (it.isSuccessful) {
            Pair(it.body(), null)
        } else {
            Pair(null, ApiResult.parseError(it, responseFormat, errorModel))
        }
        ApiResult(body.first, body.second, ResponseStatus.fromCode(it.code()))
    },
    onFailure = {
        ApiResult(null, null, ResponseStatus.FAILED)
    },
    ).let { response ->
        responseHandler.handle(
        result = response.data,
        error = response.error,
        responseStatus = response.responseStatus,
        { it },
        { it },
    )
    }
    }

    /**
     * Same path as loadList but against checkEmailChangeCode: items are converted one for one,
     * CodeErrors is the error model and toRequest is the second lambda given to handle.
     */
    override suspend fun insertAll(
        batch: ArrayList<BatchItem>,
    ): Any? {
    return runCatching {
        link.value.checkEmailChangeCode(
        CodeConfirmationRequest(
        confirm = batch.map { it.toBatchRequestItem() },
        null,
        )
        )
    }.onFailure {
        if (it is CancellationException) throw it
        ErrorLogger.log(it)
    }.fold(
    onSuccess = {
        val responseFormat = link.status
        val errorModel = CodeErrors::class
        val body = if (it.isSuccessful) {
            Pair(it.body(), null)
        } else {
            // For example, code 200 with isSuccessful true and a body gives ApiResult(body, null,
            // ResponseStatus.fromCode(200)), so the error passed to handle is null.
            Pair(null, ApiResult.parseError(it, responseFormat, errorModel))
        }
        ApiResult(body.first, body.second, ResponseStatus.fromCode(it.code()))
    },
    onFailure = {
        ApiResult(null, null, ResponseStatus.FAILED)
    },
    ).let { response ->
        responseHandler.handle(
        result = response.data,
        error = response.error,
        responseStatus = response.responseStatus,
        { it },
        { toRequest(it) },
    )
    }
    }

    /**
     * id is passed as the languageDao argument of changeNotificationLanguage; errors are read as
     * ErrorBody and both lambdas return their argument.
     */
    override suspend fun loadItem(id: String): Any? {
    return runCatching {
        link.value.changeNotificationLanguage(
        languageDao = id,
    )
    }.onFailure {
        if (it is CancellationException) throw it
        ErrorLogger.log(it)
    }.fold(
    onSuccess = {
        val responseFormat = link.status
        val errorModel = ErrorBody::class
        val body = if (it.isSuccessful) {
            Pair(it.body(), null)
        } else {
            Pair(null, ApiResult.parseError(it, responseFormat, errorModel))
        }
        ApiResult(body.first, body.second, ResponseStatus.fromCode(it.code()))
    },
    onFailure = {
        ApiResult(null, null, ResponseStatus.FAILED)
    },
    ).let { response ->
        responseHandler.handle(
        result = response.data,
        error = response.error,
        responseStatus = response.responseStatus,
        { it },
        { it },
    )
    }
    }

    /**
     * Same shape as loadItem, but id goes to changeDefaultLanguage as languageDao.
     */
    override suspend fun cancelItem(id: String): Any? {
    return runCatching {
        link.value.changeDefaultLanguage(
        languageDao = id,
    )
    }.onFailure {
        if (it is CancellationException) throw it
        ErrorLogger.log(it)
    }.fold(
    onSuccess = {
        val responseFormat = link.status
        val errorModel = ErrorBody::class
        val body = if (it.isSuccessful) {
            Pair(it.body(), null)
        } else {
            // The parsed ErrorBody and the status from code() go to the handler unchanged.
            Pair(null, ApiResult.parseError(it, responseFormat, errorModel))
        }
        ApiResult(body.first, body.second, ResponseStatus.fromCode(it.code()))
    },
    onFailure = {
        ApiResult(null, null, ResponseStatus.FAILED)
    },
    ).let { response ->
        responseHandler.handle(
        result = response.data,
        error = response.error,
        responseStatus = response.responseStatus,
        { it },
        { it },
    )
    }
    }

    /**
     * Calls getSessions with no input; the error model is Any::class, and both lambdas given to
     * handle return their argument.
     */
    override suspend fun logout(): Any? {
    return runCatching {
        link.value.getSessions()
    }.onFailure {
        if (it is CancellationException) throw it
        ErrorLogger.log(it)
    }.fold(
    onSuccess = {
        val responseFormat = link.status
        val errorModel = Any::class
        val body = if (it.isSuccessful) {
            // Success data is a ActiveSessionsResponse; as in refresh, parseError receives
            // Any::class.
            Pair(it.body(), null)
        } else {
            Pair(null, ApiResult.parseError(it, responseFormat, errorModel))
        }
        ApiResult(body.first, body.second, ResponseStatus.fromCode(it.code()))
    },
    onFailure = {
        ApiResult(null, null, ResponseStatus.FAILED)
    },
    ).let { response ->
        responseHandler.handle(
        result = response.data,
        error = response.error,
        responseStatus = response.responseStatus,
        { it },
        { it },
    )
    }
    }

    /**
     * oldPassword is sent as old_password. A success body is read as ProfileData and an
     * error body as ProfileLookup.
     */
    override suspend fun renameItem(oldPassword: String, newPassword: String): Any? {
    return runCatching {
        // Named arguments send newPassword and oldPassword to changePassword under their own
        // names, so swapping the parameter order here would not swap the values sent.
        link.value.changePassword(
        newPassword = newPassword,
        oldPassword = oldPassword
    )
    }.onFailure {
        if (it is CancellationException) throw it
        ErrorLogger.log(it)
    }.fold(
    onSuccess = {
        val responseFormat = link.status
        val errorModel = ProfileLookup::class
        val body = if (it.isSuccessful) {
            // The body goes into ApiResult unchanged; the conversion lives in the first lambda
            // passed to handle, which maps each entry of data.items with toAuthorization, yields
            // null when items is null and an empty list when items is empty. No other method
            // passes a converting first lambda.
            Pair(it.body(), null)
        } else {
            // ProfileLookup is the error model here and in no other method.
            Pair(null, ApiResult.parseError(it, responseFormat, errorModel))
        }
        ApiResult(body.first, body.second, ResponseStatus.fromCode(it.code()))
    },
    onFailure = {
        ApiResult(null, null, ResponseStatus.FAILED)
    },
    ).let { response ->
        responseHandler.handle(
        result = response.data,
        error = response.error,
        responseStatus = response.responseStatus,
        { data: ProfileData -> data.items?.map { it.toAuthorization() } },
        { it },
    )
    }
    }

    /**
     * Same path as insertAll but against checkEmailConnectCode: items are converted one for one,
     * CodeErrors is the error model and toRequest is the second lambda.
     */
    override suspend fun replaceAll(
        batch: ArrayList<BatchItem>,
    ): Any? {
    return runCatching {
        link.value.checkEmailConnectCode(
        CodeConfirmationRequest(
        confirm = batch.map { it.toBatchRequestItem() },
        null,
        )
        )
    }.onFailure {
        if (it is CancellationException) throw it
        // Logging happens only for failures of the request itself; a response with an error code
        // is not logged, only parsed below.
        ErrorLogger.log(it)
    }.fold(
    onSuccess = {
        val responseFormat = link.status
        val errorModel = CodeErrors::class
        val body = if (it.isSuccessful) {
            Pair(it.body(), null)
        } else {
            // For example, isSuccessful false with code 400 gives ApiResult(null, error parsed as
            // CodeErrors, ResponseStatus.fromCode(400)), which handle receives together with the
            // toRequest lambda.
            Pair(null, ApiResult.parseError(it, responseFormat, errorModel))
        }
        ApiResult(body.first, body.second, ResponseStatus.fromCode(it.code()))
    },
    onFailure = {
        ApiResult(null, null, ResponseStatus.FAILED)
    },
    ).let { response ->
        responseHandler.handle(
        result = response.data,
        error = response.error,
        responseStatus = response.responseStatus,
        { it },
        { toRequest(it) },
    )
    }
    }
}
