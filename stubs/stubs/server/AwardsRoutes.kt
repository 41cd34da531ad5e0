// Stub server: awards, referrals and promo codes. A promo code (StubState.promoCodes) credits its
// amount to the account's personal wallet once per account (`v1/user/promo-code/use`, which needs
// a reCAPTCHA token like the other forms).
package stubs.server

import java.math.BigDecimal
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object AwardsRoutes {

    fun register(routes: Routes, state: StubState) {

        // {promo_code, recaptcha_token} -> {state, result: {currency_code, amount}}; 422 {errors: {promo_code: [...]}}
        routes.post("v1/user/promo-code/use", needsToken = true) { call ->
            val code = call.string("promo_code")?.trim().orEmpty()
            val login = call.account.login
            val promo = state.promoCodes[code.uppercase()]
            when {
                call.string("recaptcha_token").isNullOrBlank() -> Replies.error(422, "The captcha check failed.")
                code.isEmpty() -> promoError("The promo code field is required.")
                promo == null -> promoError("The promo code is invalid.")
                !state.usedPromoCodes.add(login to code.uppercase()) -> promoError("The promo code has already been used.")
                else -> {
                    state.wallets.credit(login, "personal", promo.first, BigDecimal(promo.second), comment = "Promo code $code")
                    // ActivatePromoCodeResponse reads its state as a string.
                    Replies.reply(200, buildJsonObject {
                        put("state", "1")
                        put("result", buildJsonObject {
                            put("currency_code", promo.first)
                            put("amount", promo.second)
                        })
                    })
                }
            }
        }
    }

    /** ActivatePromoCodeErrorResponse reads its state as a string too. */
    private fun promoError(message: String) = Replies.reply(422, buildJsonObject {
        put("state", "0")
        put("message", message)
        put("errors", buildJsonObject { put("promo_code", JsonArray(listOf(JsonPrimitive(message)))) })
    })
}
