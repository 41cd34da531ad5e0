/*
 * Wraps a travel-rule API in four suspend calls that each return a Result2. Every call runs its
 * request inside runCatching and logs any exception. It then builds an ApiResult that holds either
 * the body of a 2xx response or an error decoded with apiProvider.status, along with a
 * ResponseStatus taken from the HTTP code. fetchDefaults, fetchByCode and fetchPair turn that
 * ApiResult into Success or Failed themselves, while createConvert hands it to resultMapper. No
 * state is kept between calls apart from the two constructor values.
 */
package unnamed

/**
 * apiProvider supplies both the API, through value, and the decoder handed to
 * ApiResult.parseError, through status; resultMapper is used only by createConvert.
 */
class ConvertRemoteSource(
    val apiProvider: ValueWithStatus<TravelRuleApi>,
    val resultMapper: ApiResultHandler
) {
    /**
     * Which of the sender's travel-rule details the server already holds: a detail it has is not
     * asked for again.
     */
    suspend fun fetchDefaults(): Result2<TravelRuleInputsModel, *> {
        // A thrown call yields a failed Result, so the getOrThrow below runs only when no
        // exception was recorded and cannot throw.
        val result = runCatching { apiProvider.value.getUserInfo() }
        // Failed calls are logged and turned into a FAILED response.
        result.exceptionOrNull()?.let { AppLogger.logError(it) }
        val apiResponse: ApiResult<TravelRuleUserInfoResponse, Unit> = if (result.exceptionOrNull() == null) {
            val response = result.getOrThrow()
            val errorDecoder = apiProvider.status
            val errorClass = Unit::class
            // isSuccessful follows the HTTP code: a 200 keeps the body and leaves the error null,
            // while a 404 drops the body and parses the error body as Unit.
            val bodyAndError = if (response.raw().isSuccessful) {
                // A missing body gives null data, which later becomes Error(null, null).
                Pair(response.body(), null)
            } else {
                Pair(null, ApiResult.parseError(response, errorDecoder, errorClass))
            }
            // The status comes from the HTTP code alone, so a 2xx response with an empty body
            // still counts as SUCCESS here.
            ApiResult(bodyAndError.first, bodyAndError.second, ResponseStatus.fromCode(response.raw().code))
        } else {
            // A thrown call has no HTTP code, so it is marked FAILED with neither data nor error,
            // and the outer else below then returns Failed(null, null).
            ApiResult(null, null, ResponseStatus.FAILED)
        }
        // A body without a result maps to null, which becomes Error(null, null). The details carry
        // no identity document number, so it is never known.
        val mapper: (TravelRuleUserInfoResponse) -> TravelRuleInputsModel? = { response ->
            response.result?.let {
                // A flag is true only when the server value has non-blank text: a fullName of "  "
                // gives false, the same as a missing one.
                TravelRuleInputsModel(
                    fullName = !it.fullName.isNullOrBlank(),
                    dateOfBirth = !it.dateOfBirth.isNullOrBlank(),
                    placeOfBirth = !it.placeOfBirth.isNullOrBlank(),
                    poiNumber = false,
                )
            }
        }
        val error = apiResponse.error
        val status = apiResponse.responseStatus
        // Success needs a SUCCESS status and no parsed error. Any other case returns Failed
        // carrying the parsed error, so callers of fetchDefaults can see it, unlike callers of
        // fetchByCode and fetchPair.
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

    /**
     * Looks up a transaction's travel-rule status by code, following the same path as
     * fetchDefaults, but with its error body typed as Any.
     */
    suspend fun fetchByCode(code: String): Result2<TravelRuleStatusModel, *> {
        val result = runCatching { apiProvider.value.getTransactionStatus(code) }
        result.exceptionOrNull()?.let { AppLogger.logError(it) }
        val apiResponse: ApiResult<TravelRuleStatusResponse, Any> = if (result.exceptionOrNull() == null) {
            val response = result.getOrThrow()
            val errorDecoder = apiProvider.status
            val errorClass = Any::class
            val bodyAndError = if (response.raw().isSuccessful) {
                Pair(response.body(), null)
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
                    // A body whose result is null maps to null here and so becomes Failed(null,
                    // null) rather than Success.
                    val mapped = data.result?.toTravelRuleResult()
                    if (mapped != null) Result2.Success(mapped) else Result2.Failed(null, null)
                }
            }
        } else {
            // A non-success status or a parsed error both end here, and the parsed error is
            // discarded.
            Result2.Failed(null, null)
        }
    }

    /**
     * Passes first and second to searchVasps unchanged, nulls included, and returns the page held
     * in the body's result, under the same failure rules as fetchByCode.
     */
    suspend fun fetchPair(first: String?, second: String?): Result2<VASPListPaginatedDto, *> {
        val result = runCatching { apiProvider.value.searchVasps(first, second) }
        result.exceptionOrNull()?.let { AppLogger.logError(it) }
        val apiResponse: ApiResult<VASPResponse, Any> = if (result.exceptionOrNull() == null) {
            val response = result.getOrThrow()
            val errorDecoder = apiProvider.status
            val errorClass = Any::class
            val bodyAndError = if (response.raw().isSuccessful) {
                Pair(response.body(), null)
            } else {
                Pair(null, ApiResult.parseError(response, errorDecoder, errorClass))
            }
            ApiResult(bodyAndError.first, bodyAndError.second, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }
        // The mapper only unwraps result, so a 2xx body without a result still becomes
        // Failed(null, null).
        val mapper: (VASPResponse) -> VASPListPaginatedDto? = { it.result }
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

    /**
     * Sends the travel-rule answer of a held withdrawal: who the counterparty is (name, birth
     * details, wallet type and VASP) and who the sender is.
     */
    suspend fun createConvert(
        travelRuleId: String,
        counterPartyName: String,
        counterPartyPlaceOfBirth: String?,
        accountType: String,
        receiverPlaceOfBirth: String?,
        receiverDateOfBirth: String?,
        receiverName: String?,
        vaspId: String?,
        counterPartyDateOfBirth: String?
    ): Result2<TravelRuleStatusModel, String> {
        // Because the request is built inside runCatching, anything thrown while building it is
        // logged and reported just like a failed call.
        val result = runCatching {
            val api = apiProvider.value
            // Arguments are placed by name, not by position: counterPartyDateOfBirth, the last
            // parameter, goes into counterParty.dateOfBirth, accountType becomes walletType, and
            // the receiver values fill user.
            val request = TravelRuleCounterPartyInfoRequest(
                travelRuleId = travelRuleId,
                counterParty = CounterPartyInfo(
                    vaspId = vaspId,
                    fullName = counterPartyName,
                    walletType = accountType,
                    dateOfBirth = counterPartyDateOfBirth,
                    placeOfBirth = counterPartyPlaceOfBirth
                ),
                user = UserCounterPartyDto(
                    fullName = receiverName,
                    dateOfBirth = receiverDateOfBirth,
                    placeOfBirth = receiverPlaceOfBirth
                )
            )
            api.getCounterpartyInfo(request)
        }
        result.exceptionOrNull()?.let { AppLogger.logError(it) }
        // Errors are parsed as ErrorBody here, because the error mapper passed to resultMapper
        // reads its message.
        val apiResponse: ApiResult<TravelRuleStatusResponse, ErrorBody> = if (result.exceptionOrNull() == null) {
            val response = result.getOrThrow()
            val errorDecoder = apiProvider.status
            val errorClass = ErrorBody::class
            val bodyAndError = if (response.raw().isSuccessful) {
                Pair(response.body(), null)
            } else {
                Pair(null, ApiResult.parseError(response, errorDecoder, errorClass))
            }
            ApiResult(bodyAndError.first, bodyAndError.second, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }
        // resultMapper gives the check's new status, or the server's message.
        return resultMapper.handle(
            apiResponse.data,
            apiResponse.error,
            apiResponse.responseStatus,
            { it.result.toTravelRuleResult() },
            { it.message }
        )
    }
}
