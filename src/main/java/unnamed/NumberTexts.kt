package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/** [value] in plain decimal notation, without an exponent or trailing zeros ("1.5E7" is "15000000"). */
fun plainNumber(value: Double): String = BigDecimal(value.toString()).stripTrailingZeros().toPlainString()

/** [value] rounded to [scale] decimals, written out plainly with all of them ("3.10" for 3.1 and 2). */
fun scaledText(value: BigDecimal, scale: Int): String = value.setScale(scale, RoundingMode.HALF_UP).toPlainString()

/** [text], a plain number, with its integer digits grouped by thousands ("12 900.50"). */
fun groupDigits(text: String): String = formatAmount(text, null)

/** [text], a number, without its sign (its caller writes the sign), with at most [maxDigits] decimals and no trailing zeros ("-2.50" is "2.5", "0.0" is "0"). */
fun trimFraction(text: String, maxDigits: Int): String {
    if ('.' !in text) return text.removePrefix("-")
    val integer = text.substringBefore('.').removePrefix("-")
    val fraction = text.substringAfter('.').take(maxDigits).trimEnd('0')
    return if (fraction.isEmpty()) integer else "$integer.$fraction"
}
