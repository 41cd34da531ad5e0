package unnamed

import java.math.BigDecimal

/**
 * [amount] with its integer digits grouped by thousands ("12 900.50"), with a one-character
 * currency sign before it ("$12 900.50") or a currency code after it ("0.3 BTC"). An amount that is
 * no number is shown as given; a missing one as an empty string.
 */
fun formatAmount(amount: String?, currency: String?): String {
    if (amount == null) return ""
    val number = amount.trim().toBigDecimalOrNull()
    val text = if (number == null) amount else group(number)
    return when {
        currency.isNullOrEmpty() -> text
        currency.length == 1 -> if (text.startsWith("-")) "-$currency${text.drop(1)}" else "$currency$text"
        else -> "$text $currency"
    }
}

private fun group(number: BigDecimal): String {
    val plain = number.toPlainString()
    val negative = plain.startsWith("-")
    val digits = plain.removePrefix("-")
    val integer = digits.substringBefore('.')
    val fraction = digits.substringAfter('.', "")
    val grouped = integer.reversed().chunked(3).joinToString(" ").reversed()
    return (if (negative) "-" else "") + grouped + (if (fraction.isNotEmpty()) ".$fraction" else "")
}
