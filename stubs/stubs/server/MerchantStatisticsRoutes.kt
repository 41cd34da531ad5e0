// Stub server: a merchant's statistics (ApiCallService.fetchByDateRange, v1/merchant/statistics) over
// the period asked for, worked out from the merchant's payments in StubState.merchants: the paid
// turnover, the share of payments paid (conversion) and the turnover of each payment type (every
// payment the stub makes is an invoice).
package stubs.server

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

object MerchantStatisticsRoutes {

    private val utc = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    fun register(routes: Routes, state: StubState) {
        val book = state.merchants

        // {merchant_uuid, period: "from,to" (UTC, yyyy-MM-dd HH:mm:ss)} ->
        // {state, data: {currency, totals, invoice, recurring, static}}
        routes.post("v1/merchant/statistics", needsToken = true) { call ->
            val merchant = book.merchant(call.account.login, call.string("merchant_uuid"))
                ?: return@post Replies.error(404, "The merchant was not found.")
            val bounds = call.string("period")?.split(',')?.map { LocalDateTime.parse(it.trim(), utc).atOffset(ZoneOffset.UTC) }
            val payments = book.payments.filter { payment ->
                payment.merchant === merchant && (bounds == null ||
                    (!payment.createdAt.toOffsetDateTime().isBefore(bounds[0]) && !payment.createdAt.toOffsetDateTime().isAfter(bounds[1])))
            }
            val paid = payments.filter { it.status == "paid" }
            val turnover = paid.fold(BigDecimal.ZERO) { sum, payment -> sum + payment.amount }
            val conversion = if (payments.isEmpty()) BigDecimal.ZERO
                else BigDecimal(paid.size * 100).divide(BigDecimal(payments.size), 2, RoundingMode.HALF_UP)
            val average = if (paid.isEmpty()) BigDecimal.ZERO else turnover.divide(BigDecimal(paid.size), 2, RoundingMode.HALF_UP)
            Replies.reply(200, buildJsonObject {
                put("state", 1)
                putJsonObject("data") {
                    put("currency", "USDT")
                    putJsonObject("totals") {
                        put("total_turnover", turnover.toPlainString())
                        put("conversion_percentage", conversion.toPlainString())
                    }
                    put("invoice", type(turnover, if (turnover.signum() > 0) "100" else "0", average, "#3D7BF7"))
                    put("recurring", type(BigDecimal.ZERO, "0", BigDecimal.ZERO, "#F7B23D"))
                    put("static", type(BigDecimal.ZERO, "0", BigDecimal.ZERO, "#2FBF71"))
                }
            })
        }
    }

    private fun type(turnover: BigDecimal, percent: String, average: BigDecimal, color: String): JsonObject = buildJsonObject {
        put("turnover", turnover.toPlainString())
        put("turnover_percent", percent)
        put("average_check", average.toPlainString())
        put("color", color)
    }
}
