// Stub server: the sign-up, login and session endpoints of the app's AuthApi and of its token
// refresh (TokenRefreshInterceptor): sign-up with a code, login with password then a code (both
// need a reCAPTCHA token; with the authenticator app on, its code too), code re-send, session refresh and logout, password recovery by code,
// and approving a QR-code login.
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse

object AuthRoutes {

    fun register(routes: Routes, state: StubState) {

        // AuthDto {login, password, referral_code?, recaptcha_token, country_code} -> SignUpResponse
        routes.post("v2/registration/{login}", needsToken = false) { call ->
            val login = (call.string("login") ?: call.params.getValue("login")).trim()
            val password = call.string("password").orEmpty()
            val invalid = credentialErrors(login, password) ?: captchaError(call)
            when {
                invalid != null -> invalid
                state.accounts.containsKey(login) || state.accountOf(login) != null ->
                    Replies.error(422, "This login is already taken.", mapOf("login" to "This login is already taken."))
                else -> {
                    val account = Account(login, password, StubState.channelOf(login), call.string("referral_code"))
                    val confirmation = state.send(Purpose.REGISTRATION, login, account)
                    Replies.ok(buildJsonObject {
                        put("type", confirmation.channel)
                        put("name", StubState.mask(login))
                        putJsonObject("forms") { put("payload", confirmation.payload) }
                        put("resend", true)
                    }, check = 0)
                }
            }
        }

        // SignUpCodeConfirmationRequest {code, payload, recaptcha_token, referral_code} -> tokens
        routes.post("v1/registration/check-code", needsToken = false) { call ->
            val confirmation = state.confirmations[call.string("payload").orEmpty()]
            when {
                confirmation == null || confirmation.purpose != Purpose.REGISTRATION -> expired(entry = true)
                confirmation.code != call.string("code") -> wrongCode(entry = true)
                state.accounts.containsKey(confirmation.login) || state.accountOf(confirmation.login) != null -> {
                    state.confirmations.remove(confirmation.payload)
                    Replies.error(422, "This login is already taken.", mapOf("login" to "This login is already taken."))
                }
                else -> {
                    state.confirmations.remove(confirmation.payload)
                    val account = confirmation.pendingAccount!!
                    state.accounts[account.login] = account
                    tokens(state.openSession(account))
                }
            }
        }

        // AuthDto -> ExtendedAuthConfirmResponse {state, check, result: [ItemDto {type, name, resendable, payload}]}
        routes.post("v2/login", needsToken = false) { call ->
            val login = call.string("login").orEmpty().trim()
            val password = call.string("password").orEmpty()
            val account = state.accountOf(login)
            val invalid = credentialErrors(login, password) ?: captchaError(call)
            when {
                invalid != null -> invalid
                account == null || account.password != password ->
                    Replies.error(422, "Invalid login or password.", mapOf("password" to "Invalid login or password."))
                else -> {
                    val confirmation = state.send(Purpose.LOGIN, login)
                    Replies.ok(loginConfirmations(account, confirmation), check = 1)
                }
            }
        }

        // CodeConfirmationRequest {confirm: [{type, code, payload}], trust_device} -> tokens
        routes.post("v1/login/2fa-check-code", needsToken = false) { call ->
            googleCodeError(call, state)
                ?: checkCodes(call, state, Purpose.LOGIN) { login -> tokens(state.openSession(state.accountOf(login)!!)) }
        }

        // PasswordRecoveryRequest {login, recaptcha_token} -> the confirmations sent, as at login
        routes.post("v1/password-recovery/2fa", needsToken = false) { call ->
            val login = call.string("login").orEmpty().trim()
            val invalid = (if (login.isEmpty()) {
                Replies.error(422, "The login field is required.", mapOf("login" to "The login field is required."))
            } else null) ?: captchaError(call)
            when {
                invalid != null -> invalid
                state.accountOf(login) == null ->
                    Replies.error(422, "No account with this login.", mapOf("login" to "No account with this login."))
                else -> {
                    val confirmation = state.send(Purpose.PASSWORD_RECOVERY, login)
                    Replies.askCode(confirmation.channel, login, confirmation.payload)
                }
            }
        }

        // CodeConfirmationRequest -> {payload}: the token the new password is then set with
        routes.post("v1/password-recovery/2fa-check-code", needsToken = false) { call ->
            checkCodes(call, state, Purpose.PASSWORD_RECOVERY) { login ->
                val grant = state.newToken()
                state.recoveryGrants[grant] = login
                Replies.ok(buildJsonObject { put("payload", grant) })
            }
        }

        // CredentialsRequest {password, login: the token of the passed code check} -> the account's
        // new password; its open sessions end and a new one's tokens are answered
        routes.post("v1/password-recovery/change-password", needsToken = false) { call ->
            val grant = call.string("login").orEmpty()
            val password = call.string("password").orEmpty()
            val login = state.recoveryGrants[grant]
            when {
                login == null -> expired()
                password.length < 8 -> Replies.error(
                    422, "The password must be at least 8 characters.",
                    mapOf("password" to "The password must be at least 8 characters.")
                )
                else -> {
                    state.recoveryGrants.remove(grant)
                    val account = state.accountOf(login)!!
                    account.password = password
                    account.hasPassword = true
                    state.sessions.removeAll { it.account == account }
                    tokens(state.openSession(account))
                }
            }
        }

        // OauthRequest {provider, token, device_uuid}: sign in with the sign-in provider's ID token
        // (checked as its stand-in signs it, see ProviderTokens). A known account is asked for its
        // e-mail code, as after a password; an unknown one is registered and signed in at once.
        routes.post("v2/external-auth/oauth/login", needsToken = false) { call ->
            val provider = call.string("provider").orEmpty()
            val email = ProviderTokens.verify(provider, call.string("token").orEmpty())
            // the account the provider's account is bound to, else the one with its e-mail
            val account = email?.let { external -> state.accounts.values.firstOrNull { it.boundAuth[provider] == external } ?: state.accountOf(external) }
            when {
                email == null -> Replies.error(422, "The sign-in token is invalid.", mapOf("token" to "The sign-in token is invalid."))
                account != null -> {
                    val confirmation = state.send(Purpose.LOGIN, account.email ?: account.phone ?: account.login)
                    Replies.ok(buildJsonObject {
                        put("confirmation", loginConfirmations(account, confirmation))
                    })
                }
                else -> {
                    val created = Account(email, state.newToken(), "email", null).apply { hasPassword = false }
                    state.accounts[email] = created
                    val session = state.openSession(created).apply { deviceId = call.string("device_uuid") }
                    tokens(session)
                }
            }
        }

        // QrCodeRequest {uuid}: the signed-in account approves the login shown as that QR code
        routes.post("v1/qr-login/approve", needsToken = true) { call ->
            val uuid = call.string("uuid").orEmpty().trim()
            if (uuid.isEmpty()) {
                Replies.error(422, "The QR code is invalid.", mapOf("uuid" to "The QR code is invalid."))
            } else {
                state.approvedQrLogins[uuid] = call.account.login
                Replies.ok(JsonPrimitive(true))
            }
        }

        // query payload -> a new code for that confirmation; errors read as ResendCodeError
        routes.post("v1/confirmation/re-send", needsToken = false) { call ->
            val confirmation = state.confirmations[call.query("payload").orEmpty()]
            if (confirmation == null) {
                Replies.reply(422, buildJsonObject {
                    put("state", 0)
                    put("message", "The confirmation has expired.")
                    put("expired", true)
                    put("close", true)
                    put("send", false)
                })
            } else {
                state.resend(confirmation)
                Replies.ok(buildJsonObject {
                    put("payload", confirmation.payload)
                    put("send", true)
                    put("count", confirmation.sends)
                }, message = "The code has been sent again.")
            }
        }

        // RefreshTokenRequest {token: device id, refresh_token} -> TokenResponse {result: {state: new access token}}
        routes.post("v2/refresh-session", needsToken = false) { call ->
            val session = state.refresh(call.string("refresh_token").orEmpty())
            if (session == null) {
                Replies.error(401, "The refresh token is invalid.")
            } else {
                session.deviceId = call.string("token")
                Replies.ok(buildJsonObject {
                    put("state", session.accessToken)
                    put("token", session.accessToken)
                    put("refresh_token", session.refreshToken)
                })
            }
        }

        // ends the caller's session: its access and refresh tokens stop working
        routes.post("v1/user/logout", needsToken = true) { call ->
            state.sessions.remove(call.session)
            Replies.ok(JsonPrimitive(true))
        }
    }

    /**
     * The codes a sign-in asks for: the one sent to the account's channel and, with the
     * authenticator app on, the app's code (type google2fa, under the same payload).
     */
    private fun loginConfirmations(account: Account, confirmation: Confirmation) = buildJsonArray {
        add(Replies.sentCode(confirmation.channel, confirmation.login, confirmation.payload))
        if (account.google2faSecret != null) {
            add(buildJsonObject {
                put("type", "google2fa")
                put("name", "Google Authenticator")
                put("resendable", false)
                put("payload", confirmation.payload)
            })
        }
    }

    /** A sign-in of an account with the authenticator app on needs the app's valid code; null when it passes or isn't needed. */
    private fun googleCodeError(call: Call, state: StubState): MockResponse? {
        val entries = (call.json["confirm"] as? JsonArray).orEmpty().mapNotNull { it as? JsonObject }
        val login = entries.firstNotNullOfOrNull { entry ->
            state.confirmations[(entry["payload"] as? JsonPrimitive)?.contentOrNull.orEmpty()]?.takeIf { it.purpose == Purpose.LOGIN }?.login
        } ?: return null
        val secret = state.accountOf(login)?.google2faSecret ?: return null
        val code = entries.firstOrNull { (it["type"] as? JsonPrimitive)?.contentOrNull == "google2fa" }
            ?.let { (it["code"] as? JsonPrimitive)?.contentOrNull }
        return if (code != null && Totp.verify(secret, code)) null
        else Replies.error(422, "The two-factor code is invalid.", mapOf("code" to "The two-factor code is invalid."))
    }

    /** Checks the codes of a `confirm` list, all sent for [purpose] to one login (to [login] when given); [passed] answers for that login. The authenticator app's code (type google2fa) is checked apart. */
    internal fun checkCodes(call: Call, state: StubState, purpose: Purpose, login: String? = null, entry: Boolean = false, passed: (String) -> MockResponse): MockResponse {
        val entries = (call.json["confirm"] as? JsonArray).orEmpty().mapNotNull { it as? JsonObject }
            .filter { (it["type"] as? JsonPrimitive)?.contentOrNull != "google2fa" }
        val confirmations = entries.map { entry ->
            val payload = (entry["payload"] as? JsonPrimitive)?.contentOrNull
            val code = (entry["code"] as? JsonPrimitive)?.contentOrNull
            state.confirmations[payload.orEmpty()]?.takeIf { it.purpose == purpose && (login == null || it.login == login) } to code
        }
        // a refusal names the entry it is for by the entry's type
        val type = { index: Int -> (entries[index]["type"] as? JsonPrimitive)?.contentOrNull }
        val lost = confirmations.indexOfFirst { it.first == null }
        val wrong = confirmations.indexOfFirst { (confirmation, code) -> confirmation != null && confirmation.code != code }
        return when {
            confirmations.isEmpty() -> expired(entry = entry)
            lost >= 0 -> expired(type(lost), entry)
            wrong >= 0 -> wrongCode(type(wrong), entry)
            confirmations.map { it.first!!.login }.toSet().size != 1 -> expired(entry = entry)
            else -> {
                confirmations.forEach { state.confirmations.remove(it.first!!.payload) }
                passed(confirmations.first().first!!.login)
            }
        }
    }

    /** Login and sign-up need the reCAPTCHA token the app's captcha client handed out. */
    private fun captchaError(call: Call): MockResponse? =
        if (call.string("recaptcha_token").isNullOrBlank()) {
            Replies.error(422, "The captcha check failed.", mapOf("recaptcha_token" to "The captcha check failed."))
        } else null

    private fun credentialErrors(login: String, password: String): MockResponse? {
        val errors = LinkedHashMap<String, String>()
        if (login.isEmpty()) errors["login"] = "The login field is required."
        if (password.isEmpty()) errors["password"] = "The password field is required."
        return if (errors.isEmpty()) null else Replies.error(422, errors.values.first(), errors)
    }

    /** Tokens as the app reads them: result.token and result.refresh_token. */
    private fun tokens(session: Session): MockResponse = Replies.ok(buildJsonObject {
        put("token", session.accessToken)
        put("refresh_token", session.refreshToken)
    })

    private fun wrongCode(type: String? = null, entry: Boolean = false): MockResponse = Replies.codeError(type, "The code is invalid.", entry)

    private fun expired(type: String? = null, entry: Boolean = false): MockResponse = Replies.codeError(type, "The confirmation has expired.", entry)
}
