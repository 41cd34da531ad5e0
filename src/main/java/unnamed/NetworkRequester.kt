package unnamed

import kotlin.coroutines.cancellation.CancellationException

/**
 * Each call wraps one endpoint and pairs it with its own error and success mappers, so the three
 * methods differ only in request, body type and mappers.
 */
class NetworkRequester(
    private val serviceHolder: ValueWithStatus<OAuthApi>,
    private val resultMapper: ApiResultHandler,
) {
    suspend fun executeRequest(
        provider: String,
        service: String,
    ): Result2<*, *> {
        // Any exception from the call is logged and becomes a FAILED outcome with neither data nor
        // error.
        val outcome = runCatching {
            serviceHolder.value.executeOAuthRequest(OauthRequest(provider = provider, token = service))
        }.onFailure {
            if (it is CancellationException) throw it
            ErrorLogger.log(it)
        }.fold(
            onSuccess = { response ->
                // A successful response carries the body, any other one an error parsed from it
                val (data, error) = if (response.raw().isSuccessful) {
                    response.body() to null
                } else {
                    // Status always comes from the raw HTTP code, whether or not the body or the
                    // error parsed.
                    null to ApiResult.parseError(response, serviceHolder.status, ErrorBody::class)
                }
                ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) },
        )
        // A bind answers nothing; an error gives its message.
        return resultMapper.handle(
            outcome.data,
            outcome.error,
            outcome.responseStatus,
            { _: Unit -> Unit },
            { error: ErrorBody -> error.message },
        )
    }

    /**
     * Sends an unbind with only the provider set; an error gives its message.
     */
    suspend fun executeRequestByKey(
        provider: String,
    ): Result2<*, *> {
        val outcome = runCatching {
            serviceHolder.value.unbind(OauthRequest(provider = provider))
        }.onFailure {
            if (it is CancellationException) throw it
            ErrorLogger.log(it)
        }.fold(
            onSuccess = { response ->
                // A successful response carries the body, any other one an error parsed from it
                val (data, error) = if (response.raw().isSuccessful) {
                    response.body() to null
                } else {
                    null to ApiResult.parseError(response, serviceHolder.status, ErrorBody::class)
                }
                ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) },
        )
        return resultMapper.handle(
            outcome.data,
            outcome.error,
            outcome.responseStatus,
            { _: Unit -> Unit },
            { error: ErrorBody -> error.message },
        )
    }

    suspend fun executeRequestWithBody(
        provider: String,
        service: String,
        requestConfig: String,
    ): Result2<*, *> {
        // Unlike the other calls, a successful body is an OAuthResponse; a missing one
        // yields null data.
        val outcome = runCatching {
            serviceHolder.value.executeOAuthRequestParseBody(
                OauthRequest(provider = provider, token = service, deviceUuid = requestConfig)
            )
        }.onFailure {
            if (it is CancellationException) throw it
            ErrorLogger.log(it)
        }.fold(
            onSuccess = { response ->
                // A successful response carries the body, any other one an error parsed from it
                val (data, error) = if (response.raw().isSuccessful) {
                    response.body() to null
                } else {
                    null to ApiResult.parseError(response, serviceHolder.status, ErrorBody::class)
                }
                ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) },
        )
        // The tokens when the login is done, else the confirmations still asked for.
        return resultMapper.handle(
            outcome.data,
            outcome.error,
            outcome.responseStatus,
            { response: OAuthResponse ->
                response.result?.let { result ->
                    OauthModel(
                        confirmation = result.confirmation?.map { it.toAuthorization() },
                        tokens = if (result.token != null || result.refreshToken != null) {
                            OauthTokens(result.token, result.refreshToken)
                        } else {
                            null
                        },
                    )
                }
            },
            { error: ErrorBody -> error.message },
        )
    }
}
