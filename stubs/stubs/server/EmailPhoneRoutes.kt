// Stub server: adding or changing the signed-in user's e-mail or phone (UserApi v1/user/connect|change/{email,phone}
// and their check-code). The code goes to the new address; once it is checked the account holds the new one,
// which v1/user/info then shows.
package stubs.server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import okhttp3.mockwebserver.MockResponse

object EmailPhoneRoutes {

    fun register(routes: Routes, state: StubState) {
        for (kind in listOf("email", "phone")) {
            // {email|phone, recaptcha_token, password?} -> the confirmation sent to the new address
            routes.post("v1/user/connect/$kind", needsToken = true) { call ->
                request(call, state, call.field(kind).orEmpty(), call.field("password"))
            }
            // {new_email|new_phone, recaptcha_token} -> the same
            routes.post("v1/user/change/$kind", needsToken = true) { call ->
                request(call, state, call.field("new_$kind").orEmpty(), null)
            }
            for (action in listOf("connect", "change")) {
                // CodeConfirmationRequest -> the account's e-mail or phone is now the confirmed address
                routes.post("v1/user/$action/$kind/check-code", needsToken = true) { call ->
                    val reply = AuthRoutes.checkCodes(call, state, Purpose.CONTACT_CHANGE) { contact ->
                        if (kind == "email") call.account.email = contact else call.account.phone = contact
                        Replies.ok()
                    }
                    if (action == "connect" && kind == "phone") asEntryError(reply) else reply
                }
            }
        }
    }

    /** The phone's connect check reads its refusal as the one entry's (CodeErrorField): the message also goes as its `code`. */
    private fun asEntryError(reply: MockResponse): MockResponse {
        if (!reply.status.contains(" 422")) return reply
        val body = Json.parseToJsonElement(reply.getBody()!!.clone().readUtf8()) as JsonObject
        return Replies.reply(422, JsonObject(body + ("code" to body.getValue("message"))))
    }

    private fun request(call: Call, state: StubState, contact: String, password: String?) = when {
        call.field("recaptcha_token").isNullOrBlank() ->
            Replies.error(422, "The captcha check failed.", mapOf("recaptcha_token" to "The captcha check failed."))
        contact.isBlank() -> Replies.error(422, "The field is required.", mapOf("value" to "The field is required."))
        password != null && password != call.account.password ->
            Replies.error(422, "The password is incorrect.", mapOf("password" to "The password is incorrect."))
        else -> {
            val confirmation = state.send(Purpose.CONTACT_CHANGE, contact)
            Replies.askCode(confirmation.channel, contact, confirmation.payload)
        }
    }
}
