package unnamed

class ConvertRemoteSource(
    val apiProvider: ValueWithStatus<TravelRuleApi>,
    val resultMapper: ResultHandler3
) {
    suspend fun fetchDefaults(): Result2<Unit, *> {
        // runCatching catches any Throwable from the call, so network and parsing exceptions never
        // escape this method.
        val result = runCatching { apiProvider.value.getUserInfo() }
        // Failed calls are logged and turned into a FAILED response.
        result.exceptionOrNull()?.let { AppLogger.logError(it) }
        val apiResponse: ApiResult<UserInfoResponse, Unit> = if (result.exceptionOrNull() == null) {
            val response = result.getOrThrow()
            val errorDecoder = apiProvider.status
            val errorClass = Unit::class
            // The body is read only on a 2xx response; otherwise the error body is decoded as
            // errorClass, which is Unit here.
            val bodyAndError = if (response.raw().isSuccessful) {
                // The as? cast turns a body of an unexpected type into null, which later becomes
                // Error(null, null).
                Pair(response.body() as? UserInfoResponse, null)
            } else {
                Pair(null, ApiResult.parseError(response, errorDecoder, errorClass))
            }
            // Status is derived from the HTTP code alone, whether or not a body or error was
            // parsed.
            ApiResult(bodyAndError.first, bodyAndError.second, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }
        // This mapper always yields Unit, so any non-null body becomes Success(Unit).
        val mapper: (UserInfoResponse) -> Unit? = { }
        val error = apiResponse.error
        val status = apiResponse.responseStatus
        // Success needs both a SUCCESS status and no decoded error; anything else returns Error
        // carrying the decoded error.
        return if (status == ResponseStatus.SUCCESS && error == null) {
            if (status == ResponseStatus.FAILED) {
                Result2.Failed(null, Exception())
            } else {
                val data = apiResponse.data
                if (data == null) {
                    Result2.Failed(null, null)
                } else {
                    val mapped = mapper(data)
                    if (mapped != null) Result2.Success(mapped) else Result2.Failed(null, null)
                }
            }
        } else {
            Result2.Failed(error, null)
        }
    }

    suspend fun fetchByCode(code: String): Result2<TravelRuleResult, *> {
        val result = runCatching { apiProvider.value.getTransactionStatus(code) }
        result.exceptionOrNull()?.let { AppLogger.logError(it) }
        val apiResponse: ApiResult<TravelRuleResponse, Any> = if (result.exceptionOrNull() == null) {
            val response = result.getOrThrow()
            val errorDecoder = apiProvider.status
            val errorClass = Any::class
            val bodyAndError = if (response.raw().isSuccessful) {
                Pair(response.body() as? TravelRuleResponse, null)
            } else {
                Pair(null, ApiResult.parseError(response, errorDecoder, errorClass))
            }
            ApiResult(bodyAndError.first, bodyAndError.second, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }
        val status = apiResponse.responseStatus
        return if (status == ResponseStatus.SUCCESS && apiResponse.error == null) {
            if (status == ResponseStatus.FAILED) {
                Result2.Failed(null, Exception())
            } else {
                val data = apiResponse.data
                if (data == null) {
                    Result2.Failed(null, null)
                } else {
                    // A body whose result is null maps to Error(null, null).
                    val mapped = data.result?.toTravelRuleResult()
                    if (mapped != null) Result2.Success(mapped) else Result2.Failed(null, null)
                }
            }
        } else {
            // The decoded error is not forwarded here; callers only see Error(null, null).
            Result2.Failed(null, null)
        }
    }

    suspend fun fetchPair(first: String, second: String): Result2<Unit, *> {
        val result = runCatching { apiProvider.value.searchVasps(first, second) }
        result.exceptionOrNull()?.let { AppLogger.logError(it) }
        val apiResponse: ApiResult<VaspSearchResponse, Any> = if (result.exceptionOrNull() == null) {
            val response = result.getOrThrow()
            val errorDecoder = apiProvider.status
            val errorClass = Any::class
            val bodyAndError = if (response.raw().isSuccessful) {
                Pair(response.body() as? VaspSearchResponse, null)
            } else {
                Pair(null, ApiResult.parseError(response, errorDecoder, errorClass))
            }
            ApiResult(bodyAndError.first, bodyAndError.second, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }
        val mapper: (VaspSearchResponse) -> Unit? = { }
        val status = apiResponse.responseStatus
        return if (status == ResponseStatus.SUCCESS && apiResponse.error == null) {
            if (status == ResponseStatus.FAILED) {
                Result2.Failed(null, Exception())
            } else {
                val data = apiResponse.data
                if (data == null) {
                    Result2.Failed(null, null)
                } else {
                    val mapped = mapper(data)
                    if (mapped != null) Result2.Success(mapped) else Result2.Failed(null, null)
                }
            }
        } else {
            Result2.Failed(null, null)
        }
    }

    suspend fun createConvert(
        observedOriginator: String,
        beneficiaryCode: String,
        beneficiaryLastName: String,
        beneficiaryAccountNumber: String,
        originatorMiddleName: String,
        originatorFirstName: String,
        originatorLastName: String,
        beneficiaryComment: String,
        beneficiaryFirstName: String
    ): Result2<Unit, *> {
        val result = runCatching {
            val api = apiProvider.value
            // Because the request is built inside runCatching, failures while building it are
            // logged and reported like call failures.
            val request = TravelRuleCounterPartyInfoRequest(
                travelRuleObservedOriginator = observedOriginator,
                travelRuleBeneficiaryInfo = ActivatePromoCodeErrors(
                    code = beneficiaryCode,
                    comment = beneficiaryComment,
                    firstName = beneficiaryFirstName,
                    accountNumber = beneficiaryAccountNumber,
                    lastName = beneficiaryLastName
                ),
                travelRuleOriginatorInfo = UserCounterPartyDto(
                    middleName = originatorMiddleName,
                    lastName = originatorLastName,
                    firstName = originatorFirstName
                )
            )
            api.getCounterpartyInfo(request)
        }
        result.exceptionOrNull()?.let { AppLogger.logError(it) }
        val apiResponse: ApiResult<TravelRuleResponse, CounterpartyInfoError> = if (result.exceptionOrNull() == null) {
            val response = result.getOrThrow()
            val errorDecoder = apiProvider.status
            val errorClass = CounterpartyInfoError::class
            val bodyAndError = if (response.raw().isSuccessful) {
                Pair(response.body() as? TravelRuleResponse, null)
            } else {
                Pair(null, ApiResult.parseError(response, errorDecoder, errorClass))
            }
            ApiResult(bodyAndError.first, bodyAndError.second, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }
        // Mapping is left to resultMapper, which receives the raw data, error and status.
        return resultMapper.handle(
            apiResponse.data,
            apiResponse.error,
            apiResponse.responseStatus,
            { },
            { }
        )
    }
}
