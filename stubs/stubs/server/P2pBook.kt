// Stub server: the P2P market: the offers traders have placed (buy or sell a coin for a fiat
// currency, at a price, within limits, by payment methods) and each trader's record (trades done,
// feedback). A signed-in account trades there under its nickname (the part of its login before
// "@").
package stubs.server

import java.math.BigDecimal

class P2pPaymentMethod(val id: String, val title: String, val hex: String, val hexDark: String)

class P2pOffer(
    val id: String,
    /** "buy" or "sell", as the trader who placed it does. */
    val type: String,
    val nickname: String,
    val currency: String,
    val fiat: String,
    val fiatSymbol: String,
    val price: BigDecimal,
    val available: BigDecimal,
    val min: BigDecimal,
    val max: BigDecimal,
    val paymentMethods: List<P2pPaymentMethod>,
)

class P2pTrader(
    val nickname: String,
    var verified: Boolean = true,
    var trades: Int = 0,
    var positiveFeedbacks: Int = 0,
    var negativeFeedbacks: Int = 0,
    val joinedOn: String = "2024-03-01",
)

class P2pBook {
    val offers = ArrayList<P2pOffer>()
    val traders = HashMap<String, P2pTrader>()

    init {
        val bank = P2pPaymentMethod("1", "Bank transfer", "#2E7DFF", "#5C9BFF")
        val card = P2pPaymentMethod("2", "Card", "#2EBD85", "#3ED598")
        trader("satoshi_fan", trades = 412, positive = 398, negative = 4)
        trader("coin_dealer", trades = 97, positive = 90, negative = 3)
        offers += P2pOffer("o-1", "buy", "satoshi_fan", "USDT", "EUR", "€", BigDecimal("0.93"), BigDecimal("2500"), BigDecimal("50"), BigDecimal("2000"), listOf(bank))
        offers += P2pOffer("o-2", "buy", "coin_dealer", "BTC", "EUR", "€", BigDecimal("61250.00"), BigDecimal("0.4"), BigDecimal("100"), BigDecimal("10000"), listOf(bank, card))
        offers += P2pOffer("o-3", "sell", "coin_dealer", "USDT", "EUR", "€", BigDecimal("0.95"), BigDecimal("1800"), BigDecimal("20"), BigDecimal("1500"), listOf(card))
    }

    fun trader(nickname: String, trades: Int = 0, positive: Int = 0, negative: Int = 0): P2pTrader =
        traders.getOrPut(nickname) { P2pTrader(nickname, trades = trades, positiveFeedbacks = positive, negativeFeedbacks = negative) }

    /** The nickname [login] trades under. */
    fun nickname(login: String): String = login.substringBefore('@')

    /** The best offers of each side: the highest buying prices and the lowest selling ones, five each. */
    fun best(type: String): List<P2pOffer> = offers.filter { it.type == type }
        .let { side -> if (type == "buy") side.sortedByDescending { it.price } else side.sortedBy { it.price } }
        .take(5)

    fun offersOf(nickname: String, type: String): List<P2pOffer> = offers.filter { it.nickname == nickname && it.type == type }
}
