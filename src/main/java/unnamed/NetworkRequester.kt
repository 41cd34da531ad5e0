package unnamed

/**
 * Each call wraps one endpoint and pairs it with its own error and success mappers, so the three
 * methods differ only in request, body type and mappers.
 */
class NetworkRequester(
    private val serviceHolder: ServiceHolder<OAuthApi>,
    private val resultMapper: ResultHandler3,
) {
    suspend fun executeRequest(
        provider: String,
        service: String,
    ): ResultHandler3.Result {
        // Any exception from the call is logged and becomes a FAILED outcome with neither data nor
        // error.
        val outcome = runCatching {
            serviceHolder.api.executeOAuthRequest(OauthRequest(provider = provider, service = service))
        }.onFailure {
            ErrorLogger.log(it)
        }.fold(
            onSuccess = { response ->
                // A successful response carries the body, any other one an error parsed from it
                val (data, error) = if (response.raw.isSuccessful) {
                    (response.body as? Unit) to null
                } else {
                    // Status always comes from the raw HTTP code, whether or not the body or the
                    // error parsed.
                    null to OutcomeWrapper2.parseError(response, serviceHolder.converter, ApiError::class)
                }
                OutcomeWrapper2(data, error, RequestStatus.fromCode(response.raw.code))
            },
            onFailure = { OutcomeWrapper2(null, null, RequestStatus.FAILED) },
        )
        // Reports go through ReportErrorMapper and ReportSuccessMapper.
        return resultMapper.handle(
            outcome.data,
            outcome.error,
            outcome.status,
            ReportErrorMapper(),
            ReportSuccessMapper(),
        )
    }

    /**
     * Sends an unbind with only the provider set, and maps the result as an upload error or a
     * login success.
     */
    suspend fun executeRequestByKey(
        provider: String,
    ): ResultHandler3.Result {
        val outcome = runCatching {
            serviceHolder.api.unbind(OauthRequest(provider = provider))
        }.onFailure {
            ErrorLogger.log(it)
        }.fold(
            onSuccess = { response ->
                // A successful response carries the body, any other one an error parsed from it
                val (data, error) = if (response.raw.isSuccessful) {
                    (response.body as? Unit) to null
                } else {
                    null to OutcomeWrapper2.parseError(response, serviceHolder.converter, ApiError::class)
                }
                OutcomeWrapper2(data, error, RequestStatus.fromCode(response.raw.code))
            },
            onFailure = { OutcomeWrapper2(null, null, RequestStatus.FAILED) },
        )
        // The mappers here differ from both other calls.
        return resultMapper.handle(
            outcome.data,
            outcome.error,
            outcome.status,
            UploadErrorMapper(),
            LoginSuccessMapper(),
        )
    }

    suspend fun executeRequestWithBody(
        provider: String,
        service: String,
        requestConfig: String,
    ): ResultHandler3.Result {
        // Unlike the other calls, a successful body must be an OAuthResponse; any other type
        // yields null data.
        val outcome = runCatching {
            serviceHolder.api.executeOAuthRequestParseBody(
                OauthRequest(provider = provider, service = service, requestConfig = requestConfig)
            )
        }.onFailure {
            ErrorLogger.log(it)
        }.fold(
            onSuccess = { response ->
                // A successful response carries the body, any other one an error parsed from it
                val (data, error) = if (response.raw.isSuccessful) {
                    (response.body as? OAuthResponse) to null
                } else {
                    null to OutcomeWrapper2.parseError(response, serviceHolder.converter, ApiError::class)
                }
                OutcomeWrapper2(data, error, RequestStatus.fromCode(response.raw.code))
            },
            onFailure = { OutcomeWrapper2(null, null, RequestStatus.FAILED) },
        )
        return resultMapper.handle(
            outcome.data,
            outcome.error,
            outcome.status,
            LoginErrorMapper(),
            LambdaMapper(),
        )
    }
}
