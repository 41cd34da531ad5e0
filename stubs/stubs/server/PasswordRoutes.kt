// Stub server: changing the signed-in user's password (UserApi): the old and new password, then the
// code sent to the account's channel; sign-in then takes the new password.
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

object PasswordRoutes {

    fun register(routes: Routes, state: StubState) {

        // form {old_password, new_password} -> the confirmations sent for the change, as at login;
        // a refusal names the field
        routes.post("v1/user/change-password", needsToken = true) { call ->
            val oldPassword = call.field("old_password").orEmpty()
            val newPassword = call.field("new_password").orEmpty()
            when {
                oldPassword != call.account.password -> Replies.error(
                    422, "The password is incorrect.", mapOf("old_password" to "The password is incorrect.")
                )
                newPassword.length < 8 -> Replies.error(
                    422, "The password must be at least 8 characters.",
                    mapOf("new_password" to "The password must be at least 8 characters.")
                )
                else -> {
                    val confirmation = state.send(Purpose.PASSWORD_CHANGE, call.account.login)
                    state.pendingPasswords[confirmation.payload] = newPassword
                    Replies.askCode(confirmation.channel, call.account.login, confirmation.payload)
                }
            }
        }

        // CodeConfirmationRequest -> the account's password is the new one
        routes.post("v1/user/change-password/check-code", needsToken = true) { call ->
            val payloads = (call.json["confirm"] as? JsonArray).orEmpty()
                .mapNotNull { ((it as? JsonObject)?.get("payload") as? JsonPrimitive)?.contentOrNull }
            AuthRoutes.checkCodes(call, state, Purpose.PASSWORD_CHANGE) { login ->
                val newPassword = payloads.firstNotNullOf { state.pendingPasswords.remove(it) }
                state.accounts.getValue(login).password = newPassword
                Replies.ok()
            }
        }
    }
}
