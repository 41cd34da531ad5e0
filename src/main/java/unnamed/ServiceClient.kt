package unnamed

/**
 * Thin wrapper over WhitelistApi. Every method follows the same steps: run the call inside
 * runCatching, log any throwable, build a ParsedResponse, and pass it to resultHandler. A success
 * is wrapped as SuccessResult with the body under the key "code".
 */
class ServiceClient(
    val service: ValueWithStatus<WhitelistApi>,
    val resultHandler: ResultHandler3,
) {
    /**
     * Which params are read depends on type. ADDRESSES uses param1 to param3 as address, network
     * and label, and ignores param4. API uses only param4.
     */
    suspend fun queryByType(
        type: RequestType,
        param1: String,
        param2: String,
        param3: String,
        param4: String
    ): Any {
        // Anything thrown while reading service.value, building the request or making the call lands
        // here. That includes cancellation. None of it propagates to the caller.
        val safeResult: Result<ApiResponse> = runCatching {
            val api = service.value
            when (type) {
                RequestType.ADDRESSES -> api.createWhitelistAddress(
                    AddWhitelistManagementAddressRequest(
                        address = param1,
                        network = param2,
                        label = param3
                    )
                )
                RequestType.API -> api.addWhitelistIp(param4)
            }
        }
        // The throwable is only logged at debug level. The caller sees a FAILED status, not the
        // exception.
        safeResult.exceptionOrNull()?.let { Logger.instance.d(it) }

        // Successful responses keep the typed body, failed ones get their error body parsed
        val parsed = if (safeResult.exceptionOrNull() == null) {
            // This cannot throw, because the branch is entered only when there is no exception.
            val response = safeResult.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                // `as?` gives null when the body is missing or of another type. A 2xx response can
                // therefore reach the handler with null data and a success-range status.
                Pair(response.body() as? ResultBody, null)
            } else {
                // On a non-2xx code the raw error body is decoded with the service's converter
                // into the given class. The typed body is dropped.
                Pair(null, ApiResult.parseError(response, service.status, WhitelistErrorBody::class))
            }
            // The status always comes from the HTTP code, on both the success and the error path.
            ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
        } else {
            // No response exists, so there is no code, and both data and error are null.
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        // The handler receives data, error and status. It picks onSuccess or onError from them.
        return resultHandler.handle(
            result = parsed.data,
            error = parsed.error,
            responseStatus = parsed.responseStatus,
            resultMapper = { body ->
                SuccessResult(mapOf("code" to body))
            },
            errorMapper = { errBody ->
                errBody.toErrorResult()
            }
        )
    }

    /**
     * Sends every item in one request, to the address or API batch endpoint depending on type.
     */
    suspend fun queryBatch(
        type: RequestType,
        items: ArrayList<BatchItem>
    ): Any {
        val safeResult: Result<ApiResponse> = runCatching {
            val api = service.value
            // The items are mapped inside runCatching, so a throw from toBatchItem also ends as
            // FAILED.
            val requestBody = BatchRequest(items.map { it.toBatchItem() })
            when (type) {
                RequestType.ADDRESSES -> api.queryAddressBatch(requestBody)
                RequestType.API -> api.queryApiBatch(requestBody)
            }
        }
        safeResult.exceptionOrNull()?.let { Logger.instance.d(it) }

        val parsed = if (safeResult.exceptionOrNull() == null) {
            val response = safeResult.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                Pair(response.body() as? ListData, null)
            } else {
                Pair(null, ApiResult.parseError(response, service.status, BatchErrorBody::class))
            }
            ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultHandler.handle(
            result = parsed.data,
            error = parsed.error,
            responseStatus = parsed.responseStatus,
            resultMapper = { body ->
                SuccessResult(mapOf("code" to body))
            },
            errorMapper = { errBody ->
                errBody.toErrorResult()
            }
        )
    }

    /**
     * The two branches send the same body shape. ADDRESSES goes to checkCodeDeleteAddress and API
     * goes to queryAddressList.
     */
    suspend fun queryList(
        type: RequestType,
        inputData: List<BatchItem>
    ): Any {
        val safeResult: Result<ApiResponse> = runCatching {
            val api = service.value
            when (type) {
                RequestType.ADDRESSES -> {
                    // Each branch builds its own identical body from inputData.
                    val requestBody = BatchRequest(inputData.map { it.toBatchItem() })
                    api.checkCodeDeleteAddress(requestBody)
                }
                RequestType.API -> {
                    val requestBody = BatchRequest(inputData.map { it.toBatchItem() })
                    api.queryAddressList(requestBody)
                }
            }
        }
        safeResult.exceptionOrNull()?.let { Logger.instance.d(it) }

        val parsed = if (safeResult.exceptionOrNull() == null) {
            val response = safeResult.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                Pair(response.body() as? ItemListData, null)
            } else {
                Pair(null, ApiResult.parseError(response, service.status, BatchErrorBody::class))
            }
            ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultHandler.handle(
            result = parsed.data,
            error = parsed.error,
            responseStatus = parsed.responseStatus,
            resultMapper = { body ->
                SuccessResult(mapOf("code" to body))
            },
            errorMapper = { errBody ->
                errBody.toErrorResult()
            }
        )
    }

    /**
     * Takes no type. It always calls queryAllAddresses and expects a CodeResponse on success.
     */
    suspend fun queryAll(inputData: ArrayList<BatchItem>): Any {
        val safeResult: Result<ApiResponse> = runCatching {
            val api = service.value
            val requestBody = BatchRequest(inputData.map { it.toBatchItem() })
            api.queryAllAddresses(requestBody)
        }
        safeResult.exceptionOrNull()?.let { Logger.instance.d(it) }

        val parsed = if (safeResult.exceptionOrNull() == null) {
            val response = safeResult.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                Pair(response.body() as? CodeResponse, null)
            } else {
                Pair(null, ApiResult.parseError(response, service.status, BatchErrorBody::class))
            }
            ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultHandler.handle(
            result = parsed.data,
            error = parsed.error,
            responseStatus = parsed.responseStatus,
            resultMapper = { body ->
                SuccessResult(mapOf("code" to body))
            },
            errorMapper = { errBody ->
                errBody.toErrorResult()
            }
        )
    }

    /**
     * Unlike the batch methods, the items are sent as given in BatchSendRequest, without
     * toBatchItem.
     */
    suspend fun sendList(inputData: List<BatchItem>): Any {
        val safeResult: Result<ApiResponse> = runCatching {
            val api = service.value
            val requestBody = BatchSendRequest(list = inputData)
            api.sendList(requestBody)
        }
        safeResult.exceptionOrNull()?.let { Logger.instance.d(it) }

        val parsed = if (safeResult.exceptionOrNull() == null) {
            val response = safeResult.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                Pair(response.body() as? ResultBody, null)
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
            resultMapper = { body ->
                SuccessResult(mapOf("code" to body))
            },
            errorMapper = { errBody ->
                errBody.toErrorResult()
            }
        )
    }

    /**
     * The call goes to the whitelisted-IP delete endpoint, with the argument passed as address.
     */
    suspend fun queryByName(address: String): Any {
        val safeResult: Result<ApiResponse> = runCatching {
            service.value.deleteWhitelistIp(address = address)
        }
        safeResult.exceptionOrNull()?.let { Logger.instance.d(it) }

        val parsed = if (safeResult.exceptionOrNull() == null) {
            val response = safeResult.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                Pair(response.body() as? ResultBody, null)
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
            resultMapper = { body ->
                SuccessResult(mapOf("code" to body))
            },
            errorMapper = { errBody ->
                errBody.toErrorResult()
            }
        )
    }

    /**
     * The argument is sent as the trusted-address id to the delete endpoint. Success expects
     * DeleteAddressResponse.
     */
    suspend fun queryByString(address: String): Any {
        val safeResult: Result<ApiResponse> = runCatching {
            service.value.deleteTrustedAddress(id = address)
        }
        safeResult.exceptionOrNull()?.let { Logger.instance.d(it) }

        val parsed = if (safeResult.exceptionOrNull() == null) {
            val response = safeResult.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                Pair(response.body() as? DeleteAddressResponse, null)
            } else {
                // No specific error type is given here, so the error body is decoded as Any.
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
            resultMapper = { body ->
                SuccessResult(mapOf("code" to body))
            },
            errorMapper = { errBody ->
                errBody.toErrorResult()
            }
        )
    }

    /**
     * Lists whitelisted addresses. It takes no input, and its error body is decoded as Any.
     */
    suspend fun queryDefault(): Any {
        val safeResult: Result<ApiResponse> = runCatching {
            service.value.listWhitelistAddresses()
        }
        safeResult.exceptionOrNull()?.let { Logger.instance.d(it) }

        val parsed = if (safeResult.exceptionOrNull() == null) {
            val response = safeResult.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                Pair(response.body() as? WhitelistAddressList, null)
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
            resultMapper = { body ->
                SuccessResult(mapOf("code" to body))
            },
            errorMapper = { errBody ->
                errBody.toErrorResult()
            }
        )
    }

    /**
     * Lists whitelisted IPs. It takes no input, and its error body is decoded as Any.
     */
    suspend fun queryNoArgs(): Any {
        val safeResult: Result<ApiResponse> = runCatching {
            service.value.listWhitelistIps()
        }
        safeResult.exceptionOrNull()?.let { Logger.instance.d(it) }

        val parsed = if (safeResult.exceptionOrNull() == null) {
            val response = safeResult.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                Pair(response.body() as? WhitelistIpList, null)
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
            resultMapper = { body ->
                SuccessResult(mapOf("code" to body))
            },
            errorMapper = { errBody ->
                errBody.toErrorResult()
            }
        )
    }

    /**
     * Looks up one trusted address by id and expects TrustedAddressInfo on success.
     */
    suspend fun lookupByString(address: String): Any {
        val safeResult: Result<ApiResponse> = runCatching {
            service.value.lookupTrustedAddress(id = address)
        }
        safeResult.exceptionOrNull()?.let { Logger.instance.d(it) }

        val parsed = if (safeResult.exceptionOrNull() == null) {
            val response = safeResult.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                Pair(response.body() as? TrustedAddressInfo, null)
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
            resultMapper = { body ->
                SuccessResult(mapOf("code" to body))
            },
            errorMapper = { errBody ->
                errBody.toErrorResult()
            }
        )
    }

    /**
     * Each flag is sent as an integer. A null flag stays null, so it can be left unchanged
     * independently of the other.
     */
    suspend fun queryFlags(
        ipEnabled: Boolean?,
        addrEnabled: Boolean?
    ): Any {
        val safeResult: Result<ApiResponse> = runCatching {
            val api = service.value
            // true becomes 1, false becomes 0, and null stays null. For example, ipEnabled = true
            // with addrEnabled = null builds UserSettingsRequest(1, null).
            val requestBody = UserSettingsRequest(
                ipEnabled?.let { if (it) 1 else 0 },
                addrEnabled?.let { if (it) 1 else 0 }
            )
            api.updateUserSettings(requestBody)
        }
        safeResult.exceptionOrNull()?.let { Logger.instance.d(it) }

        val parsed = if (safeResult.exceptionOrNull() == null) {
            val response = safeResult.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                Pair(response.body() as? ResultBody, null)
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
            resultMapper = { body ->
                SuccessResult(mapOf("code" to body))
            },
            errorMapper = { errBody ->
                errBody.toErrorResult()
            }
        )
    }
}
