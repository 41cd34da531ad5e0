// Stub server: adding or changing the signed-in user's e-mail or phone (UserApi v1/user/connect|change/{email,phone}
// and their check-code). The code goes to the new address; once it is checked the account holds the new one,
// which v1/user/info then shows.
package stubs.server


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
                    // the phone's connect check reads its refusal as the one entry's (CodeErrorField)
                    AuthRoutes.checkCodes(call, state, Purpose.CONTACT_CHANGE, entry = action == "connect" && kind == "phone") { contact ->
                        if (kind == "email") call.account.email = contact else call.account.phone = contact
                        Replies.ok()
                    }
                }
            }
        }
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
