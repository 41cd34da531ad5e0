// Stub server: awards, referrals and promo codes. The award centre lists StubState.awardTasks with
// each account's state of them (the KYC task is received once the account's identity is approved);
// an answer to a task that needs one goes to moderation. A promo code (StubState.promoCodes)
// credits its amount to the account's personal wallet once per account (`v1/user/promo-code/use`,
// which needs a reCAPTCHA token like the other forms).
package stubs.server

import java.math.BigDecimal
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object AwardsRoutes {

    fun register(routes: Routes, state: StubState) {

        // -> AwardsResponse {state, result: {available_tasks, kyc, tasks (with description, url_to_go {type, route} where a task has a link), total_received, total_received_currency}}
        routes.post("v2/awards/mobile-app/info", needsToken = true) { call ->
            val account = call.account
            val states = state.awardTasks.keys.associateWith { code ->
                if (code == "kyc" && account.kycStatus == "approved") "received" else state.awardStates[account.login to code] ?: "new"
            }
            val received = state.awardTasks.filterKeys { states[it] == "received" }.values.sumOf { BigDecimal(it.second) }
            Replies.ok(buildJsonObject {
                put("available_tasks", states.values.count { it == "new" || it == "incorrect" })
                put("kyc", buildJsonObject { put("state", account.kycStatus) })
                put("tasks", JsonArray(state.awardTasks.entries.mapIndexed { index, (code, task) ->
                    buildJsonObject {
                        put("code", code)
                        put("title", task.first)
                        put("description", state.awardDescriptions[code])
                        put("award_amount", task.second)
                        put("award_currency", "USDT")
                        put("is_moderation_required", task.third)
                        put("sort", index)
                        put("state", states[code])
                        state.awardLinks[code]?.let { link -> put("url_to_go", buildJsonObject { put("type", "link"); put("route", link) }) }
                    }
                }))
                put("total_received", received.toPlainString())
                put("total_received_currency", "USDT")
            })
        }

        // SendAwardsTaskRequest {award_task_code, data: {code}} -> {state, message}
        routes.post("v2/awards/moderation", needsToken = true) { call ->
            val code = call.string("award_task_code").orEmpty()
            val answer = (call.json["data"] as? kotlinx.serialization.json.JsonObject)?.get("code")?.let { (it as? JsonPrimitive)?.content }.orEmpty()
            val task = state.awardTasks[code]
            when {
                task == null || !task.third -> Replies.error(422, "This task takes no answer.")
                answer.isBlank() -> Replies.error(422, "The code field is required.", mapOf("code" to "The code field is required."))
                else -> {
                    state.awardStates[call.account.login to code] = "moderation"
                    Replies.reply(200, buildJsonObject {
                        put("state", 1)
                        put("message", "Your answer was sent for moderation.")
                    })
                }
            }
        }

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
