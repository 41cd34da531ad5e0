package unnamed

/**
 * Copies message and state as-is; nested errors are mapped only when present, otherwise stay null.
 */
fun toRequest(codeErrors: CodeErrors) = with(codeErrors) {
    CodeConfirmErrorModel(
        message = message,
        state = state,
        errors = errors?.let { toContactRequest(it) }
    )
}

/**
 * Record copies every contact field and Codes joins its list into one code string, both typed
 * GOOGLE. Any other variant gives a null code.
 */
fun toContactRequest(confirmErrors: CodeConfirmErrors) = with(confirmErrors) {
    CodeConfirmFieldErrorsModel(
        code = when (val codeValue = code) {
            is CodeValue.Body -> FieldErrorModel(
                type = RequestKey.GOOGLE,
                resendable = codeValue.body.resendable,
                code = codeValue.body.code,
                address = codeValue.body.address,
                primary = codeValue.body.primary,
                verified = codeValue.body.verified,
                visible = codeValue.body.visible,
            )

            is CodeValue.Messages -> FieldErrorModel(
                type = RequestKey.GOOGLE,
                code = codeValue.messages.join()
            )

            else -> null
        },
        email = email?.toContact(RequestKey.EMAIL),
        phone = phone?.toContact(RequestKey.PHONE),
        google2Fa = google2Fa?.toContact(RequestKey.GOOGLE),
        currentEmail = currentEmail?.toContact(RequestKey.CURRENT_EMAIL),
        currentPhone = currentPhone?.toContact(RequestKey.CURRENT_PHONE),
        newEmail = newEmail?.toContact(RequestKey.NEW_EMAIL),
        newPhone = newPhone?.toContact(RequestKey.NEW_PHONE),
    )
}

fun CodeErrorField.toContact(type: RequestKey) = FieldErrorModel(
    type = type,
    confirmed = confirmed,
    resendable = resendable,
    code = code,
    address = address,
    verified = verified,
    primary = primary,
    visible = visible
)

/**
 * Message prefers code and falls back to the joined "code" param; it is null when both are
 * missing.
 */
fun CodeErrorField.toCodeRequest() = CodeConfirmErrorModel(errors = null, message = code ?: params?.get("code")?.join())

/**
 * A missing name becomes an empty string, and a null resendable counts as false.
 */
fun ItemDto.toAuthorization() = ConfirmResult(
    type = RequestKey.fromValue(type),
    name = name ?: "",
    resendable = resendable == true,
    payload = payload
)

/**
 * The first sign-in step's answer as the sign-in screen reads it: the confirmations to ask for
 * and, on a refusal, the message and the login / password field errors.
 */
fun ExtendedAuthConfirmResponse.toModel() = ExtendedAuthConfirmModel(
    state = state,
    check = check,
    result = result?.map { it.toAuthorization() },
    errors = errors?.let { ConfirmErrors(loginErrors = it.login, passwordErrors = it.password) },
    message = message ?: errors?.message
)

/**
 * The sign-up answer as the code step reads it: the channel the code went to, the masked address,
 * whether it may be sent again (unless the answer says exactly false) and the payload to confirm with.
 */
fun SignUpResponse.toConfirmResult() = result?.let {
    ConfirmResult(
        type = RequestKey.fromValue(it.type),
        name = it.name ?: "",
        resendable = it.resend != false,
        payload = it.forms?.payload
    )
}
