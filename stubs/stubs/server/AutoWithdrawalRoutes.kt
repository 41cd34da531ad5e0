// Stub server: the account's auto-withdrawal (PayoutTaskApi): whether it is allowed, and the payout
// tasks (an address a merchant balance is sent to). Switching waits for a confirmation code
// (MerchantRoutes.ask/checkCode). State: StubState.autoWithdrawals.
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class PayoutTask(
    val uuid: String,
    val walletUuid: String,
    val currency: String,
    val network: String,
    val address: String,
    val periodMinutes: String,
    val minAmount: String,
    val amount: String?,
    val sendNotification: Boolean,
    val fullWithdrawal: Boolean,
)

class AutoWithdrawals {
    var allowed = false
    val tasks = ArrayList<PayoutTask>()
}

object AutoWithdrawalRoutes {

    /** Checks the task's fields as the server would, then asks for the code; [uuid] is the task changed, null for a new one. */
    private fun modify(call: Call, state: StubState, uuid: String?): okhttp3.mockwebserver.MockResponse {
        val login = call.account.login
        val wallet = call.string("merchant_wallet_uuid")?.let { state.wallets.walletByUuid(login, it) }
        val network = call.string("network_code")
        val address = call.string("address")?.trim()
        val period = call.string("period_minutes")
        val full = (call.json["is_full_withdrawal"] as? JsonPrimitive)?.booleanOrNull == true
        val amount = call.string("amount")
        val errors = buildMap {
            if (wallet == null || wallet.group != WalletBook.MERCHANT) put("merchant_wallet_uuid", "The selected wallet is invalid.")
            if (network.isNullOrEmpty()) put("network_code", "The network code field is required.")
            if (address.isNullOrEmpty()) put("address", "The address field is required.")
            if (period.isNullOrEmpty()) put("period_minutes", "The period minutes field is required.")
            if (!full && amount.isNullOrEmpty()) put("amount", "The amount field is required.")
        }
        if (errors.isNotEmpty()) return Replies.error(422, errors.values.first(), errors)
        val task = PayoutTask(uuid ?: state.newToken(), wallet!!.uuid, wallet.currency.code, network!!, address!!, period!!,
            call.string("min_amount") ?: "0", amount.takeUnless { full },
            (call.json["is_send_notification"] as? JsonPrimitive)?.booleanOrNull == true, full)
        return MerchantRoutes.ask(call, state) {
            val tasks = state.autoWithdrawals.getOrPut(login) { AutoWithdrawals() }.tasks
            tasks.removeIf { it.uuid == task.uuid }
            tasks.add(task)
            Replies.ok()
        }
    }

    fun register(routes: Routes, state: StubState) {
        fun of(call: Call) = state.autoWithdrawals.getOrPut(call.account.login) { AutoWithdrawals() }

        // -> PayoutTasksResponse {state, result: {items: [PayoutTaskDto]}}
        routes.post("v1/merchant/payout-tasks/list", needsToken = true) { call ->
            val tasks = of(call).tasks
            Replies.reply(200, buildJsonObject {
                put("state", "1")
                put("result", buildJsonObject {
                    put("items", JsonArray(tasks.map { task ->
                        buildJsonObject {
                            put("uuid", task.uuid)
                            put("merchant_wallet_uuid", task.walletUuid)
                            put("network_code", task.network)
                            put("network_name", task.network)
                            put("currency_code", task.currency)
                            put("address", task.address)
                            put("period_minutes", task.periodMinutes)
                            put("min_amount", task.minAmount)
                            put("amount", task.amount)
                            put("is_send_notification", task.sendNotification)
                            put("is_full_withdrawal", task.fullWithdrawal)
                        }
                    }))
                })
            })
        }

        // SwitchRequest {is_allow} -> the confirmations asked for; auto-withdrawal is set once the code passes
        routes.post("v1/merchant/payout-tasks/switch", needsToken = true) { call ->
            val allow = (call.json["is_allow"] as? JsonPrimitive)?.booleanOrNull
            if (allow == null) Replies.error(422, "The is allow field is required.", mapOf("is_allow" to "The is allow field is required."))
            else MerchantRoutes.ask(call, state) { of(call).allowed = allow; Replies.reply(200, buildJsonObject { put("state", 1) }) }
        }
        routes.post("v1/merchant/payout-tasks/confirm-switch", needsToken = true) { call -> MerchantRoutes.checkCode(call, state) }

        // ModifyPayoutTaskRequest -> the confirmations asked for; the task is listed (or changed) once
        // the code passes (check-code)
        routes.post("v1/merchant/payout-tasks/create", needsToken = true) { call -> modify(call, state, null) }
        routes.post("v1/merchant/payout-tasks/update", needsToken = true) { call ->
            val uuid = call.string("uuid")
            if (of(call).tasks.none { it.uuid == uuid }) Replies.error(404, "The payout task was not found.", mapOf("uuid" to "The payout task was not found."))
            else modify(call, state, uuid)
        }
        routes.post("v1/merchant/payout-tasks/check-code", needsToken = true) { call -> MerchantRoutes.checkCode(call, state) }

        // {uuid} (form) -> OptionalHolder
        routes.post("v1/merchant/payout-tasks/delete", needsToken = true) { call ->
            val uuid = call.field("uuid")
            if (of(call).tasks.removeIf { it.uuid == uuid }) Replies.ok()
            else Replies.error(404, "The payout task was not found.", mapOf("uuid" to "The payout task was not found."))
        }
    }
}
