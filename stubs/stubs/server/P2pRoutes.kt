// Stub server: the P2P market's API (P2pApi, on the P2P base URL): the best offers
// (`api/v1/p2p/best-offers`) and a trader's profile (`api/v1/profiles/{nickname}`) with its active
// offers, from StubState.p2p. Offers are written as the app's OrderDto reads them.
package stubs.server

import java.math.RoundingMode
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * Serves two signed-in P2P endpoints from StubState.p2p: the best buy and sell offers, and a
 * trader's profile with its record and active offers. Both write offers through the private offers
 * helper, which looks up each offer's trader for the embedded profile. P2pBook.trader uses
 * getOrPut, so profiling an unknown nickname adds an empty trader to the book. The positive
 * feedback percent is rounded to one decimal with zeros stripped: 398 of 402 gives "99".
 */
object P2pRoutes {

    fun register(routes: Routes, state: StubState) {
        val book = state.p2p

        // -> OffersResponse {state, result: {buy: [OrderDto], sell: [OrderDto]}}
        routes.post("api/v1/p2p/best-offers", needsToken = true) { _ ->
            Replies.ok(buildJsonObject {
                put("buy", offers(book, book.best("buy")))
                put("sell", offers(book, book.best("sell")))
            })
        }

        // -> P2pProfileResponse {state, result: P2pProfileResult}; an unknown nickname is a trader
        // with no record yet (every account may trade).
        routes.get("api/v1/profiles/{nickname}", needsToken = true) { call ->
            val nickname = call.params.getValue("nickname")
            val trader = book.trader(nickname)
            val buy = book.offersOf(nickname, "buy")
            val sell = book.offersOf(nickname, "sell")
            val feedbacks = trader.positiveFeedbacks + trader.negativeFeedbacks
            val positivePercent = if (feedbacks == 0) "0"
                else (trader.positiveFeedbacks * 100.0 / feedbacks).toBigDecimal().setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
            Replies.ok(buildJsonObject {
                put("nickname", trader.nickname)
                put("is_current_user", call.session != null && book.nickname(call.account.login) == nickname)
                put("is_verified", trader.verified)
                put("joined_on", trader.joinedOn)
                put("all_trades", trader.trades.toString())
                put("active_sell_orders", sell.size)
                put("active_buy_orders", buy.size)
                put("total_active_offers_count", buy.size + sell.size)
                put("total_trades_count", trader.trades.toString())
                put("total_completion_percent", if (trader.trades == 0) "0" else "100")
                put("positive_feedback_percent", positivePercent)
                put("positive_feedbacks_count", trader.positiveFeedbacks)
                put("negative_feedbacks_count", trader.negativeFeedbacks)
                put("total_feedbacks_count", feedbacks)
                putJsonObject("orders") {
                    put("buy", offers(book, buy))
                    put("sell", offers(book, sell))
                }
                put("is_online", true)
            })
        }
    }

    private fun offers(book: P2pBook, list: List<P2pOffer>) = JsonArray(list.map { offer ->
        val trader = book.trader(offer.nickname)
        buildJsonObject {
            put("id", offer.id)
            put("type", offer.type)
            put("price", offer.price.toPlainString())
            put("available", offer.available.toPlainString())
            put("min", offer.min.toPlainString())
            put("max", offer.max.toPlainString())
            put("currency_code", offer.currency)
            put("fiat_currency_code", offer.fiat)
            put("fiat_currency_symbol", offer.fiatSymbol)
            put("is_best", true)
            putJsonObject("profile") {
                put("nickname", trader.nickname)
                put("is_verified", trader.verified)
                put("total_trades_count", trader.trades)
                put("is_online", true)
            }
            put("payment_methods", JsonArray(offer.paymentMethods.map { method ->
                buildJsonObject {
                    put("id", method.id)
                    put("title", method.title)
                    put("hex", method.hex)
                    put("hex_dark", method.hexDark)
                }
            }))
        }
    })
}
