/*
 * Wraps a set of authentication endpoints so that each public call returns whatever
 * ResponseHandler makes of one HTTP exchange. Each public method delegates to a private builder,
 * which calls one AuthApi method through apiProvider.value and condenses the outcome into an
 * ApiResult of data, error and status. The public method then passes those three values, plus a
 * success handler and an error handler, to resultHandler.handle. apiProvider.status is read only
 * after a request completes and is passed to ApiResult.parseError as the format for error bodies.
 * The class keeps no mutable state, so calls need no particular order.
 */
package unnamed

/**
 * Every call runs the API request inside [runCatching]; a thrown exception is logged and
 * reported as [ResponseStatus.FAILED], while a completed request is split into its typed body
 * or parsed error body before being passed to [ResponseHandler].
 */
class NetworkRepository(
    private val apiProvider: ValueWithStatus<AuthApi>,
    private val resultHandler: ResponseHandler
) {
    /**
     * Builds the ApiResult for a QR login approval; later builders repeat this shape and differ
     * only in the request sent and the class used to decode error bodies.
     */
    private suspend fun getApproveQrLoginResponse(uuid: String): ApiResult<*, *> {
        val result = runCatching {
            apiProvider.value.approveQrLogin(
                QrCodeRequest(uuId = uuid)
            )
        }
        // Logging runs before the failure check because the returned ApiResult keeps only a status
        // and drops the exception.
        result.exceptionOrNull()?.let { Logger.d(it) }

        if (result.isFailure) {
            // Both data and error are null, so the handler can tell this case apart only by the
            // FAILED status.
            return ApiResult(null, null, ResponseStatus.FAILED)
        }
        // getOrThrow cannot throw here, because every failure has already returned above.
        val apiResponse = result.getOrThrow()
        // The provider's status value serves as the format that parseError uses to decode the
        // error body.
        val jsonFormat = apiProvider.status

        // raw() is the OkHttp response, whose isSuccessful is true for codes 200 through 299; for
        // example, 204 takes the first branch and 400 takes the second.
        val (success, error) = if (apiResponse.raw().isSuccessful) {
            // A missing body gives null data, so a success status can still reach the handler.
            apiResponse.body() to null
        } else {
            // The error body of this endpoint is decoded against Unit.
            null to ApiResult.parseError(apiResponse, jsonFormat, Unit::class)
        }

        // The status comes from the HTTP code on both branches, so a 401 yields a parsed error
        // together with whatever fromCode maps 401 to.
        return ResponseStatus.fromCode(apiResponse.raw().code).let {
            ApiResult(success, error, it)
        }
    }

    /**
     * The return type is inferred from resultHandler.handle, so whatever that produces goes
     * straight back to the caller.
     */
    suspend fun approveQrLogin(uuid: String) = getApproveQrLoginResponse(uuid).let {
        resultHandler.handle(it.data, it.error, it.responseStatus, QrLoginSuccessHandler(2), QrLoginErrorHandler(1))
    }

    private suspend fun getPasswordRecoveryResponse(type: String, phone: String): ApiResult<*, *> {
        val result = runCatching {
            apiProvider.value.requestPasswordRecovery2fa(
                PasswordRecoveryRequest(type, phone)
            )
        }
        result.exceptionOrNull()?.let { Logger.d(it) }

        if (result.isFailure) {
            return ApiResult(null, null, ResponseStatus.FAILED)
        }
        val apiResponse = result.getOrThrow()
        val jsonFormat = apiProvider.status

        // The same 2xx split applies here; error bodies are decoded as ItemQueryResult.
        val (success, error) = if (apiResponse.raw().isSuccessful) {
            apiResponse.body() to null
        } else {
            null to ApiResult.parseError(apiResponse, jsonFormat, ItemQueryResult::class)
        }

        return ResponseStatus.fromCode(apiResponse.raw().code).let {
            ApiResult(success, error, it)
        }
    }

    suspend fun requestPasswordRecovery(type: String, phone: String) =
        getPasswordRecoveryResponse(type, phone).let {
            resultHandler.handle(
                it.data, it.error, it.responseStatus,
                RecoveryRequestSuccessHandler(1), RecoveryRequestErrorHandler(2)
            )
        }

    private suspend fun getPasswordRecoveryCodeResponse(
        batchItems: ArrayList<BatchItem>
    ): ApiResult<*, *> {
        val result = runCatching {
            // The mapping runs inside runCatching, so an exception thrown by toBatchRequestItem is
            // also logged and reported as FAILED, and no request is sent.
            val batchRequest = batchItems.map { it.toBatchRequestItem() }
            apiProvider.value.checkPasswordRecovery2fa(
                CodeConfirmationRequest(confirm = batchRequest)
            )
        }
        result.exceptionOrNull()?.let { Logger.d(it) }

        if (result.isFailure) {
            return ApiResult(null, null, ResponseStatus.FAILED)
        }
        val apiResponse = result.getOrThrow()
        val jsonFormat = apiProvider.status

        val (success, error) = if (apiResponse.raw().isSuccessful) {
            apiResponse.body() to null
        } else {
            // Failed code checks during password recovery decode their errors as BatchResponse.
            null to ApiResult.parseError(apiResponse, jsonFormat, BatchResponse::class)
        }

        return ResponseStatus.fromCode(apiResponse.raw().code).let {
            ApiResult(success, error, it)
        }
    }

    suspend fun checkPasswordRecoveryCode(batchItems: ArrayList<BatchItem>) =
        getPasswordRecoveryCodeResponse(batchItems).let {
            // The success handler and the error observer both receive the same data, error and
            // status triple as in the other calls.
            resultHandler.handle(it.data, it.error, it.responseStatus, BatchSuccessHandler(1), BatchErrorObserver(1))
        }

    private suspend fun getLoginCodeResponse(
        batchItems: ArrayList<BatchItem>
    ): ApiResult<*, *> {
        val result = runCatching {
            // As in the password recovery check, a conversion failure here never reaches the
            // network.
            val batchRequest = batchItems.map { it.toBatchRequestItem() }
            apiProvider.value.checkLogin2fa(
                CodeConfirmationRequest(confirm = batchRequest)
            )
        }
        result.exceptionOrNull()?.let { Logger.d(it) }

        if (result.isFailure) {
            return ApiResult(null, null, ResponseStatus.FAILED)
        }
        val apiResponse = result.getOrThrow()
        val jsonFormat = apiProvider.status

        val (success, error) = if (apiResponse.raw().isSuccessful) {
            apiResponse.body() to null
        } else {
            // CodeErrors is also the error type for sign-up, so both flows share a single error
            // shape.
            null to ApiResult.parseError(apiResponse, jsonFormat, CodeErrors::class)
        }

        return ResponseStatus.fromCode(apiResponse.raw().code).let {
            ApiResult(success, error, it)
        }
    }

    suspend fun checkLoginCode(batchItems: ArrayList<BatchItem>) =
        getLoginCodeResponse(batchItems).let {
            // Login code checks share UploadResultHandler with checkRegistrationCode but use their
            // own error handler.
            resultHandler.handle(it.data, it.error, it.responseStatus, UploadResultHandler(1), LoginCodeErrorHandler(1))
        }

    private suspend fun getLogoutResponse(): ApiResult<*, *> {
        val result = runCatching {
            // Logout sends no arguments, so the only possible failure inside runCatching is the
            // call itself.
            apiProvider.value.logout()
        }
        result.exceptionOrNull()?.let { Logger.d(it) }

        if (result.isFailure) {
            return ApiResult(null, null, ResponseStatus.FAILED)
        }
        val apiResponse = result.getOrThrow()
        val jsonFormat = apiProvider.status

        val (success, error) = if (apiResponse.raw().isSuccessful) {
            apiResponse.body() to null
        } else {
            // Logout error bodies are decoded as plain String.
            null to ApiResult.parseError(apiResponse, jsonFormat, String::class)
        }

        return ResponseStatus.fromCode(apiResponse.raw().code).let {
            ApiResult(success, error, it)
        }
    }

    suspend fun logout() = getLogoutResponse().let {
        resultHandler.handle(it.data, it.error, it.responseStatus, LogoutSuccessHandler(1), LogoutErrorHandler(1))
    }

    private suspend fun getChangePasswordResponse(
        login: String,
        password: String
    ): ApiResult<*, *> {
        val result = runCatching {
            apiProvider.value.changePassword(
                CredentialsRequest(password, login)
            )
        }
        result.exceptionOrNull()?.let { Logger.d(it) }

        if (result.isFailure) {
            return ApiResult(null, null, ResponseStatus.FAILED)
        }
        val apiResponse = result.getOrThrow()
        val jsonFormat = apiProvider.status

        val (success, error) = if (apiResponse.raw().isSuccessful) {
            apiResponse.body() to null
        } else {
            // Password change errors decode as CredentialsResult.
            null to ApiResult.parseError(apiResponse, jsonFormat, CredentialsResult::class)
        }

        return ResponseStatus.fromCode(apiResponse.raw().code).let {
            ApiResult(success, error, it)
        }
    }

    suspend fun changePassword(
        login: String,
        password: String
    ) = getChangePasswordResponse(login, password).let {
        // ChangePasswordErrorHandler is passed as a value without constructor arguments, unlike
        // the other handlers here.
        resultHandler.handle(
            it.data, it.error, it.responseStatus,
            ChangePasswordSuccessHandler(2), ChangePasswordErrorHandler
        )
    }

    private suspend fun getResendConfirmationResponse(token: String): ApiResult<*, *> {
        val result = runCatching {
            apiProvider.value.resendConfirmation(token)
        }
        result.exceptionOrNull()?.let { Logger.d(it) }

        if (result.isFailure) {
            return ApiResult(null, null, ResponseStatus.FAILED)
        }
        val apiResponse = result.getOrThrow()
        val jsonFormat = apiProvider.status

        val (success, error) = if (apiResponse.raw().isSuccessful) {
            apiResponse.body() to null
        } else {
            // Errors decode as ResendCodeError while a successful body is a ResendCodeResponse.
            null to ApiResult.parseError(apiResponse, jsonFormat, ResendCodeError::class)
        }

        return ResponseStatus.fromCode(apiResponse.raw().code).let {
            ApiResult(success, error, it)
        }
    }

    suspend fun resendConfirmation(token: String) = getResendConfirmationResponse(token).let {
        resultHandler.handle(it.data, it.error, it.responseStatus, ResendSuccessHandler(3), ResendErrorHandler(1))
    }

    private suspend fun getLoginResponse(
        login: String,
        password: String,
        captcha: String
    ): ApiResult<*, *> {
        val result = runCatching {
            // The third AuthDto slot is null and the fifth is a fixed literal; confirmLogin fills
            // these same positions with code and entryCode.
            apiProvider.value.login(
                AuthDto(login, password, null, captcha, "CAN")
            )
        }
        result.exceptionOrNull()?.let { Logger.d(it) }

        if (result.isFailure) {
            return ApiResult(null, null, ResponseStatus.FAILED)
        }
        val apiResponse = result.getOrThrow()
        val jsonFormat = apiProvider.status

        val (success, error) = if (apiResponse.raw().isSuccessful) {
            apiResponse.body() to null
        } else {
            // A rejected login decodes its error body as ExtendedAuthConfirmResponse.
            null to ApiResult.parseError(apiResponse, jsonFormat, ExtendedAuthConfirmResponse::class)
        }

        return ResponseStatus.fromCode(apiResponse.raw().code).let {
            ApiResult(success, error, it)
        }
    }

    suspend fun login(
        login: String,
        password: String,
        captcha: String
    ) = getLoginResponse(login, password, captcha).let {
        resultHandler.handle(it.data, it.error, it.responseStatus, LoginSuccessHandler(2), LoginErrorHandler(1))
    }

    private suspend fun getConfirmLoginResponse(
        login: String,
        password: String,
        captcha: String,
        token: String,
        code: String?,
        entryCode: String
    ): ApiResult<*, *> {
        val result = runCatching {
            // The token travels as a separate argument to confirmLogin instead of inside AuthDto.
            apiProvider.value.confirmLogin(
                token,
                AuthDto(login, password, code, captcha, entryCode)
            )
        }
        result.exceptionOrNull()?.let { Logger.d(it) }

        if (result.isFailure) {
            return ApiResult(null, null, ResponseStatus.FAILED)
        }
        val apiResponse = result.getOrThrow()
        val jsonFormat = apiProvider.status

        val (success, error) = if (apiResponse.raw().isSuccessful) {
            apiResponse.body() to null
        } else {
            // Confirmation errors use LoginConfirmError, a different class from the one plain
            // login uses.
            null to ApiResult.parseError(apiResponse, jsonFormat, LoginConfirmError::class)
        }

        return ResponseStatus.fromCode(apiResponse.raw().code).let {
            ApiResult(success, error, it)
        }
    }

    suspend fun confirmLogin(
        login: String,
        password: String,
        captcha: String,
        token: String,
        code: String?,
        entryCode: String
    ) = getConfirmLoginResponse(login, password, captcha, token, code, entryCode).let {
        resultHandler.handle(
            it.data, it.error, it.responseStatus,
            ConfirmLoginSuccessHandler(1), ConfirmLoginErrorHandler(1)
        )
    }

    private suspend fun getRegistrationCodeResponse(
        code: String,
        payload: String,
        captcha: String,
        refCode: String?
    ): ApiResult<*, *> {
        val result = runCatching {
            // The payload is sent as the payload field, and refCode goes as referralCode, which may
            // be null.
            apiProvider.value.checkRegistrationCode(
                SignUpCodeConfirmationRequest(
                    code = code,
                    payload = payload,
                    token = captcha,
                    referralCode = refCode
                )
            )
        }
        result.exceptionOrNull()?.let { Logger.d(it) }

        if (result.isFailure) {
            return ApiResult(null, null, ResponseStatus.FAILED)
        }
        val apiResponse = result.getOrThrow()
        val jsonFormat = apiProvider.status

        val (success, error) = if (apiResponse.raw().isSuccessful) {
            apiResponse.body() to null
        } else {
            // Registration code errors decode as CodeErrorField, while successes go to the same
            // UploadResultHandler as login codes.
            null to ApiResult.parseError(apiResponse, jsonFormat, CodeErrorField::class)
        }

        return ResponseStatus.fromCode(apiResponse.raw().code).let {
            ApiResult(success, error, it)
        }
    }

    suspend fun checkRegistrationCode(
        code: String,
        payload: String,
        captcha: String,
        refCode: String?
    ) = getRegistrationCodeResponse(code, payload, captcha, refCode).let {
        resultHandler.handle(
            it.data, it.error, it.responseStatus,
            UploadResultHandler(1), RegistrationCodeErrorHandler(1)
        )
    }

    private suspend fun getSignUpResponse(
        type: String,
        login: String,
        password: String,
        captcha: String,
        refCode: String?
    ): ApiResult<*, *> {
        val result = runCatching {
            // The path names the kind of login ("email" or "phone"); the login itself goes in the body.
            apiProvider.value.completeRegistration(type, AuthDto(login, password, refCode, captcha))
        }
        result.exceptionOrNull()?.let { Logger.d(it) }

        if (result.isFailure) {
            return ApiResult(null, null, ResponseStatus.FAILED)
        }
        val apiResponse = result.getOrThrow()
        val jsonFormat = apiProvider.status

        val (success, error) = if (apiResponse.raw().isSuccessful) {
            apiResponse.body() to null
        } else {
            // The class named here must match the cast in signUp's error lambda, or that lambda
            // yields null.
            null to ApiResult.parseError(apiResponse, jsonFormat, CodeErrors::class)
        }

        return ResponseStatus.fromCode(apiResponse.raw().code).let {
            ApiResult(success, error, it)
        }
    }

    /** Registers [login]: the server sends a code to confirm it with (see [checkRegistrationCode]). */
    suspend fun signUp(
        type: String,
        login: String,
        password: String,
        captcha: String,
        refCode: String?
    ) = getSignUpResponse(type, login, password, captcha, refCode).let {
        // Lambdas stand in for handler objects here; the as? casts turn a null body, or a body of
        // any other type, into null instead of throwing.
        resultHandler.handle(
            it.data, it.error, it.responseStatus,
            { response: Any? -> (response as? SignUpResponse)?.toConfirmResult() },
            { error: Any? -> (error as? CodeErrors)?.let { toRequest(it) } }
        )
    }
}
