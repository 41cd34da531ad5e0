/*
 * Turns calls on a WhitelistApi, held in a ValueWithStatus, into typed Result2 values for callers.
 * Each suspend method builds a request from its arguments, reads service.value fresh on every
 * call, and wraps the outcome in an ApiResult. That ApiResult goes to resultHandler together with
 * a mapper for the success body and one for the error body. service.status is read only when a
 * non-2xx error body has to be parsed. The class has no var fields, and the methods differ only in
 * the endpoint, the error body class and the two mappers.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

/**
 * Thin wrapper over WhitelistApi. Every method follows the same steps: run the call inside
 * runCatching, rethrow cancellation, log any other throwable, build an ApiResult, and pass it
 * to resultHandler.
 */
class ServiceClient(
    val service: ValueWithStatus<WhitelistApi>,
    val resultHandler: ApiResultHandler,
) {
    /**
     * Which params are read depends on type. ADDRESSES uses address, network and currencyCode and
     * ignores ip. API uses only ip.
     */
    suspend fun queryByType(
        type: RequestType,
        address: String,
        network: String,
        currencyCode: String,
        ip: String
    ): Result2<List<ConfirmResult>, String> {
        // Anything thrown while reading service.value, building the request or making the call lands
        // here. Cancellation is rethrown; nothing else propagates to the caller.
        val safeResult = runCatching {
            // service.value is read inside runCatching, so a throw from this getter ends as a
            // FAILED result rather than escaping the method.
            val api = service.value
            when (type) {
                RequestType.ADDRESSES -> api.createWhitelistAddress(
                    AddWhitelistManagementAddressRequest(
                        address = address,
                        network = network,
                        currencyCode = currencyCode
                    )
                )
                // The when is used as the block's value, so Kotlin requires it to cover every
                // RequestType, and adding a constant makes this fail to compile until a branch is
                // added.
                RequestType.API -> api.addWhitelistIp(ip)
            }
        }
        // runCatching also catches CancellationException; without this rethrow a cancelled
        // coroutine would carry on and report FAILED instead of stopping.
        safeResult.exceptionOrNull()?.let {
            if (it is CancellationException) throw it
            Logger.instance.d(it)
        }

        // Successful responses keep the typed body, failed ones get their error body parsed
        val parsed = if (safeResult.exceptionOrNull() == null) {
            // getOrThrow cannot throw here because the branch is only entered when exceptionOrNull
            // returned null.
            val response = safeResult.getOrThrow()
            // raw() is the underlying OkHttp response, whose isSuccessful is true only for codes
            // 200 to 299, so a 204 takes this branch and a 404 or 500 takes the else.
            val (data, error) = if (response.raw().isSuccessful) {
                // A missing body gives null data. A 2xx response can therefore reach the handler
                // with null data and a success-range status.
                Pair(response.body(), null)
            } else {
                // The error body is parsed as ErrorBody, which is the type the errorMapper below
                // reads message from.
                Pair(null, ApiResult.parseError(response, service.status, ErrorBody::class))
            }
            // The HTTP code is kept in both branches, so the handler sees the real status, e.g.
            // 404 passed to ResponseStatus.fromCode, next to either data or a parsed error.
            ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
        } else {
            // No response exists when the call threw, so there is no code to convert and both data
            // and error stay null.
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        // The resultMapper turns each ProfileData item into a ConfirmResult with toAuthorization.
        // A body whose items is null maps to null rather than to an empty list.
        return resultHandler.handle(
            result = parsed.data,
            error = parsed.error,
            responseStatus = parsed.responseStatus,
            resultMapper = { data: ProfileData -> data.items?.map { it.toAuthorization() } },
            errorMapper = { error: ErrorBody -> error.message }
        )
    }

    /**
     * ADDRESSES posts to queryAddressBatch and API to queryApiBatch. Both send the same
     * CodeConfirmationRequest built from items, and the success body and CodeErrors are handed on
     * unmapped.
     */
    suspend fun queryBatch(
        type: RequestType,
        items: ArrayList<BatchItem>
    ): Result2<ItemListData, CodeErrors> {
        val safeResult = runCatching {
            val api = service.value
            // The items are mapped inside runCatching, so a throw from toBatchRequestItem also ends
            // as FAILED.
            val requestBody = CodeConfirmationRequest(items.map { it.toBatchRequestItem() })
            // Both branches send the same requestBody, so only the endpoint depends on type.
            when (type) {
                RequestType.ADDRESSES -> api.queryAddressBatch(requestBody)
                RequestType.API -> api.queryApiBatch(requestBody)
            }
        }
        // Cancellation is rethrown before anything is logged, so a cancelled batch produces no log
        // entry and no result.
        safeResult.exceptionOrNull()?.let {
            if (it is CancellationException) throw it
            Logger.instance.d(it)
        }

        val parsed = if (safeResult.exceptionOrNull() == null) {
            val response = safeResult.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                Pair(response.body(), null)
            } else {
                // Failed batch responses are parsed as CodeErrors, which errorMapper returns as
                // is, so callers get the structured body rather than a message string.
                Pair(null, ApiResult.parseError(response, service.status, CodeErrors::class))
            }
            ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultHandler.handle(
            result = parsed.data,
            error = parsed.error,
            responseStatus = parsed.responseStatus,
            resultMapper = { it },
            errorMapper = { it }
        )
    }

    /**
     * ADDRESSES goes to checkCodeDeleteAddress and API to queryAddressList. Both get the same
     * request shape built from inputData.
     */
    suspend fun queryList(
        type: RequestType,
        inputData: List<BatchItem>
    ): Result2<ItemListData, CodeErrors> {
        val safeResult = runCatching {
            val api = service.value
            when (type) {
                RequestType.ADDRESSES -> {
                    // The request is built inside each branch, so a throw from toBatchRequestItem
                    // ends as FAILED whichever type is given. An empty inputData sends a request
                    // with an empty item list.
                    val requestBody = CodeConfirmationRequest(inputData.map { it.toBatchRequestItem() })
                    api.checkCodeDeleteAddress(requestBody)
                }
                RequestType.API -> {
                    val requestBody = CodeConfirmationRequest(inputData.map { it.toBatchRequestItem() })
                    api.queryAddressList(requestBody)
                }
            }
        }
        safeResult.exceptionOrNull()?.let {
            if (it is CancellationException) throw it
            Logger.instance.d(it)
        }

        val parsed = if (safeResult.exceptionOrNull() == null) {
            val response = safeResult.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                Pair(response.body(), null)
            } else {
                Pair(null, ApiResult.parseError(response, service.status, CodeErrors::class))
            }
            ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultHandler.handle(
            result = parsed.data,
            error = parsed.error,
            responseStatus = parsed.responseStatus,
            resultMapper = { it },
            errorMapper = { it }
        )
    }

    /**
     * Takes no type, so every call goes to queryAllAddresses, with the same request shape and
     * CodeErrors handling as queryBatch.
     */
    suspend fun queryAll(inputData: ArrayList<BatchItem>): Result2<ItemListData, CodeErrors> {
        val safeResult = runCatching {
            val api = service.value
            val requestBody = CodeConfirmationRequest(inputData.map { it.toBatchRequestItem() })
            api.queryAllAddresses(requestBody)
        }
        safeResult.exceptionOrNull()?.let {
            if (it is CancellationException) throw it
            Logger.instance.d(it)
        }

        val parsed = if (safeResult.exceptionOrNull() == null) {
            val response = safeResult.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                Pair(response.body(), null)
            } else {
                Pair(null, ApiResult.parseError(response, service.status, CodeErrors::class))
            }
            ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultHandler.handle(
            result = parsed.data,
            error = parsed.error,
            responseStatus = parsed.responseStatus,
            resultMapper = { it },
            errorMapper = { it }
        )
    }

    /**
     * The items are sent as one code confirmation request, as in the batch methods.
     */
    suspend fun sendList(inputData: List<BatchItem>): Result2<List<ConfirmResult>, String> {
        // As in queryByType, a 2xx body goes through toAuthorization and a failure is reduced to
        // ErrorBody.message.
        val safeResult = runCatching {
            val api = service.value
            val requestBody = CodeConfirmationRequest(inputData.map { it.toBatchRequestItem() })
            api.sendList(requestBody)
        }
        safeResult.exceptionOrNull()?.let {
            if (it is CancellationException) throw it
            Logger.instance.d(it)
        }

        val parsed = if (safeResult.exceptionOrNull() == null) {
            val response = safeResult.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                Pair(response.body(), null)
            } else {
                Pair(null, ApiResult.parseError(response, service.status, ErrorBody::class))
            }
            ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultHandler.handle(
            result = parsed.data,
            error = parsed.error,
            responseStatus = parsed.responseStatus,
            resultMapper = { data: ProfileData -> data.items?.map { it.toAuthorization() } },
            errorMapper = { error: ErrorBody -> error.message }
        )
    }

    /**
     * The address string is passed to deleteWhitelistIp under its address parameter. The success
     * body is mapped like the other ProfileData methods.
     */
    suspend fun queryByName(address: String): Result2<List<ConfirmResult>, String> {
        val safeResult = runCatching {
            service.value.deleteWhitelistIp(address = address)
        }
        safeResult.exceptionOrNull()?.let {
            if (it is CancellationException) throw it
            Logger.instance.d(it)
        }

        val parsed = if (safeResult.exceptionOrNull() == null) {
            val response = safeResult.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                Pair(response.body(), null)
            } else {
                Pair(null, ApiResult.parseError(response, service.status, ErrorBody::class))
            }
            ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultHandler.handle(
            result = parsed.data,
            error = parsed.error,
            responseStatus = parsed.responseStatus,
            resultMapper = { data: ProfileData -> data.items?.map { it.toAuthorization() } },
            errorMapper = { error: ErrorBody -> error.message }
        )
    }

    /**
     * The string goes to deleteTrustedAddress as id.
     */
    suspend fun queryByString(address: String): Result2<List<ConfirmResult>, Any> {
        val safeResult = runCatching {
            service.value.deleteTrustedAddress(id = address)
        }
        safeResult.exceptionOrNull()?.let {
            if (it is CancellationException) throw it
            Logger.instance.d(it)
        }

        val parsed = if (safeResult.exceptionOrNull() == null) {
            val response = safeResult.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                Pair(response.body(), null)
            } else {
                // The error is parsed with Any::class and passed on unmapped, so callers get Any
                // and must check its type themselves.
                Pair(null, ApiResult.parseError(response, service.status, Any::class))
            }
            ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultHandler.handle(
            result = parsed.data,
            error = parsed.error,
            responseStatus = parsed.responseStatus,
            resultMapper = { data: ProfileData -> data.items?.map { it.toAuthorization() } },
            errorMapper = { it }
        )
    }

    /**
     * Takes no arguments. Both the WhitelistAddressList body and the Any error reach the caller
     * unmapped.
     */
    suspend fun queryDefault(): Result2<WhitelistAddressList, Any> {
        val safeResult = runCatching {
            service.value.listWhitelistAddresses()
        }
        safeResult.exceptionOrNull()?.let {
            if (it is CancellationException) throw it
            Logger.instance.d(it)
        }

        val parsed = if (safeResult.exceptionOrNull() == null) {
            val response = safeResult.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                Pair(response.body(), null)
            } else {
                Pair(null, ApiResult.parseError(response, service.status, Any::class))
            }
            ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultHandler.handle(
            result = parsed.data,
            error = parsed.error,
            responseStatus = parsed.responseStatus,
            resultMapper = { it },
            errorMapper = { it }
        )
    }

    /**
     * Same pipeline as queryDefault, but for listWhitelistIps, returning the WhitelistIpList body
     * unmapped.
     */
    suspend fun queryNoArgs(): Result2<WhitelistIpList, Any> {
        val safeResult = runCatching {
            service.value.listWhitelistIps()
        }
        safeResult.exceptionOrNull()?.let {
            if (it is CancellationException) throw it
            Logger.instance.d(it)
        }

        val parsed = if (safeResult.exceptionOrNull() == null) {
            val response = safeResult.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                Pair(response.body(), null)
            } else {
                Pair(null, ApiResult.parseError(response, service.status, Any::class))
            }
            ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultHandler.handle(
            result = parsed.data,
            error = parsed.error,
            responseStatus = parsed.responseStatus,
            resultMapper = { it },
            errorMapper = { it }
        )
    }

    /**
     * One page of the user's trusted addresses from the given cursor (null: the first page).
     */
    suspend fun lookupByString(address: String?): Result2<TrustedAddressPage, Any> {
        // The cursor may be null and is passed to lookupTrustedAddress as id unchanged.
        val safeResult = runCatching {
            service.value.lookupTrustedAddress(id = address)
        }
        safeResult.exceptionOrNull()?.let {
            if (it is CancellationException) throw it
            Logger.instance.d(it)
        }

        val parsed = if (safeResult.exceptionOrNull() == null) {
            val response = safeResult.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                Pair(response.body(), null)
            } else {
                Pair(null, ApiResult.parseError(response, service.status, Any::class))
            }
            ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        // resultMapper unwraps the body's result field, so callers receive that inner value rather
        // than the whole response body.
        return resultHandler.handle(
            result = parsed.data,
            error = parsed.error,
            responseStatus = parsed.responseStatus,
            resultMapper = { it.result },
            errorMapper = { it }
        )
    }

    /**
     * Each flag is optional and is converted to an Int only when present.
     */
    suspend fun queryFlags(
        ipEnabled: Boolean?,
        addrEnabled: Boolean?
    ): Result2<List<ConfirmResult>, String> {
        val safeResult = runCatching {
            val api = service.value
            // Each Boolean? becomes an Int?, with true as 1, false as 0 and null left null; for
            // example (ipEnabled = true, addrEnabled = null) builds the request with 1 and null.
            val requestBody = UserSettingsRequest(
                ipEnabled?.let { if (it) 1 else 0 },
                addrEnabled?.let { if (it) 1 else 0 }
            )
            api.updateUserSettings(requestBody)
        }
        safeResult.exceptionOrNull()?.let {
            if (it is CancellationException) throw it
            Logger.instance.d(it)
        }

        val parsed = if (safeResult.exceptionOrNull() == null) {
            val response = safeResult.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                Pair(response.body(), null)
            } else {
                // Failures are parsed as ErrorBody, and on success the ProfileData body is mapped
                // to ConfirmResult values as in queryByType.
                Pair(null, ApiResult.parseError(response, service.status, ErrorBody::class))
            }
            ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultHandler.handle(
            result = parsed.data,
            error = parsed.error,
            responseStatus = parsed.responseStatus,
            resultMapper = { data: ProfileData -> data.items?.map { it.toAuthorization() } },
            errorMapper = { error: ErrorBody -> error.message }
        )
    }
}
