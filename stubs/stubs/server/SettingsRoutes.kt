// Stub server: the signed-in user's settings pages (UserApi, UserApiService): the settings read
// (`v2/user/settings`), the open sessions and ending them, the time zone, and deleting the account
// (the password, then a code sent to the account's channel), and the account's languages: the app
// language and the notification language, one of those offered.
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.Instant
import java.time.ZoneId

object SettingsRoutes {

    /** The time zones offered by `v1/user/get-timezones`. */
    val timezones = listOf("UTC", "Europe/London", "Europe/Berlin", "Europe/Moscow", "Asia/Dubai", "Asia/Tokyo", "America/New_York")

    /** The languages offered by `v1/config/notification-language/list`, as codes. */
    val languages = listOf("en", "ru", "es")

    fun register(routes: Routes, state: StubState) {

        // -> {state, result: SettingsDto}
        routes.get("v2/user/settings", needsToken = true) { call ->
            val account = call.account
            Replies.ok(buildJsonObject {
                put("referral_code", account.referralCode)
                put("kyc_status", account.kycStatus)
                put("notification_language", account.notificationLanguage)
                put("is_pincode_enabled", account.pinCodeEnabled)
                put("two_factor", buildJsonObject {
                    put("email", account.channel == "email")
                    put("phone", account.channel == "phone")
                    put("google2fa", account.google2faSecret != null)
                })
                put("binded_auth", buildJsonObject { put("google", "google" in account.boundAuth) })
                put("whitelist_address_enable", state.whitelists[account.login]?.addressEnabled ?: false)
                put("whitelist_ip_enable", state.whitelists[account.login]?.ipEnabled ?: false)
                put("is_allowed_autopayout", state.autoWithdrawals[account.login]?.allowed ?: false)
                put("country", RegionRoutes.countryOf(account))
            })
        }

        // -> {state, result: [ActiveSession]} the account's open sessions (each with where it was opened), the caller's marked current
        routes.post("v1/user/sessions", needsToken = true) { call ->
            val account = call.account
            // ActiveSessionsResponse reads its state as a string.
            Replies.reply(200, buildJsonObject {
                put("state", "1")
                put("result", JsonArray(state.sessions.filter { it.account == account }.map { session ->
                    buildJsonObject {
                        put("uuid", session.uuid)
                        put("device_name", session.deviceId ?: "Unknown device")
                        put("device_type", "android")
                        put("ip_country_code", session.ipCountryCode)
                        put("location", session.location)
                        put("current", session == call.session)
                    }
                }))
            })
        }

        // {uuid} ends one of the account's sessions
        routes.post("v1/user/sessions/finish-session", needsToken = true) { call ->
            val uuid = call.field("uuid")
            val session = state.sessions.firstOrNull { it.account == call.account && it.uuid == uuid }
            if (session == null) {
                Replies.error(404, "The session was not found.", mapOf("uuid" to "The session was not found."))
            } else {
                state.sessions.remove(session)
                Replies.ok()
            }
        }

        // ends every session of the account but the caller's
        routes.post("v1/user/sessions/finish-other-sessions", needsToken = true) { call ->
            state.sessions.removeAll { it.account == call.account && it != call.session }
            Replies.ok()
        }

        // -> {state, result: [{timezone, offset, offset_timestamp}]}
        routes.post("v1/user/get-timezones", needsToken = true) { _ ->
            val now = Instant.now()
            Replies.ok(JsonArray(timezones.map { id ->
                val offset = ZoneId.of(id).rules.getOffset(now)
                buildJsonObject {
                    put("timezone", id)
                    put("offset", if (offset.totalSeconds == 0) "+00:00" else offset.id)
                    put("offset_timestamp", offset.totalSeconds)
                }
            }))
        }

        // {timezone} sets the account's time zone, one of those offered
        routes.post("v1/user/set-timezone", needsToken = true) { call ->
            val timezone = call.field("timezone")
            if (timezone == null || timezone !in timezones) {
                Replies.error(422, "The selected timezone is invalid.", mapOf("timezone" to "The selected timezone is invalid."))
            } else {
                call.account.timezone = timezone
                Replies.ok()
            }
        }

        // -> {value: the account's notification language, items: the codes offered}
        routes.get("v1/config/notification-language/list", needsToken = true) { call ->
            Replies.reply(200, buildJsonObject {
                put("state", 1)
                put("value", call.account.notificationLanguage)
                put("items", JsonArray(languages.map { JsonPrimitive(it) }))
            })
        }

        // {language_code} sets the account's notification language, one of those offered
        routes.post("v1/user/change-notification-language", needsToken = true, setLanguage { account, code -> account.notificationLanguage = code })

        // {language_code} sets the language the account is shown in, one of those offered
        routes.post("v1/user/change-default-language", needsToken = true, setLanguage { account, code -> account.defaultLanguage = code })

        // {password} -> the confirmations sent for deleting the account, as at login; a refusal is
        // read as CreateErrorResponse, whose state is a string
        routes.post("v1/user/delete/create-request", needsToken = true) { call ->
            val password = call.field("password").orEmpty()
            fun refused(message: String) = Replies.reply(422, buildJsonObject {
                put("state", "0")
                put("message", message)
            })
            when {
                password.isEmpty() -> refused("The password field is required.")
                password != call.account.password -> refused("The password is incorrect.")
                else -> {
                    val confirmation = state.send(Purpose.ACCOUNT_DELETION, call.account.login)
                    Replies.askCode(confirmation.channel, call.account.login, confirmation.payload)
                }
            }
        }

        // CodeConfirmationRequest -> the account is deleted and its sessions end
        routes.post("v1/user/delete/check-code", needsToken = true) { call ->
            AuthRoutes.checkCodes(call, state, Purpose.ACCOUNT_DELETION) { login ->
                state.accounts.remove(login)
                state.sessions.removeAll { it.account.login == login }
                Replies.ok()
            }
        }
    }

    /** A handler that [set]s the request's {language_code}, one of those offered; 422 for another. */
    private fun setLanguage(set: (Account, String) -> Unit): Handler = { call ->
        val code = call.field("language_code")
        if (code == null || code !in languages) {
            Replies.error(422, "The selected language code is invalid.", mapOf("language_code" to "The selected language code is invalid."))
        } else {
            set(call.account, code)
            Replies.ok()
        }
    }
}
