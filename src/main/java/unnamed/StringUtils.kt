/*
 * Stateless string helpers for formatting numbers, prices, card numbers and escapes; most return
 * the input unchanged or null instead of throwing on bad input.
 */
package unnamed

import java.math.BigDecimal
import java.security.MessageDigest
import java.util.Locale

object StringUtils {
    const val ZERO = 0

    /**
     * Pads the fraction to scale digits but never truncates: with scale 2, "7" gives "7.00", "1.5"
     * gives "1.50", "1.000" gives "1.00" and "3.12345" stays; non-numeric input throws inside
     * runCatching and yields null.
     */
    fun formatDecimals(scale: Int, raw: String): String? = runCatching {
        requireNotNull(raw.toDoubleOrNull())
        if (!raw.contains(".")) {
            return@runCatching raw + if (scale == ZERO) "" else ".${"0".repeat(scale)}"
        }
        val index = raw.indexOf(".")
        val rawFrac = raw.substring(startIndex = index + 1)
        // Keeps the fraction up to its last non-zero digit, so "500" becomes "5" and all zeros
        // become empty.
        val existentNotNullFracPart = rawFrac.run { indices.reversed().find { this[it] != '0' }?.plus(1)?.let { substring(0, it) } ?: "" }
        val newFracPart = when {
            existentNotNullFracPart.isEmpty() -> listOfNotNull(raw.substring(0, index), scale.takeIf { it != 0 }?.let { "." }, "0".repeat(scale)).joinToString("")
            existentNotNullFracPart.length <= scale -> {
                val zeros = "0".repeat(scale - existentNotNullFracPart.length)
                raw.substring(0, index + 1) + (existentNotNullFracPart + zeros)
            }
            else -> raw.substring(0, index + 1) + existentNotNullFracPart
        }
        newFracPart
    }.getOrNull()

    /**
     * With force, "+" comes before the sign, which is then joined to the value by one space.
     */
    fun joinSigned(sign: String, value: String, force: Boolean): String = buildString {
        if (force) append("+")
        append(listOf(sign, value).joinToString(" "))
    }

    /**
     * Only a lowercase first character is title-cased, using the default locale; an empty string
     * comes back unchanged.
     */
    fun capitalize(input: String): String = input.takeIf(String::isNotEmpty)?.run { first().let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else "$it" } + substring(1) } ?: input

    /**
     * "2.500" becomes "2.5" and "3.00" becomes "3"; strings without a dot, such as "100", keep
     * their zeros.
     */
    fun trimTrailingZeros(input: String): String = input.takeIf { it.contains('.') && it.endsWith('0') }?.trimEnd('0')?.trimEnd('.') ?: input

    fun emptyToNull(input: String): String? = input.takeIf { it.isNotEmpty() }

    /**
     * Keeps raw (trimmed) when it is empty or plainly numeric; "007" and "05" fall back, "0.5" is
     * kept, and "Infinity" or "NaN" fail the MAX_VALUE test.
     */
    fun orDefault(raw: String, fallback: String?): String? = (raw.takeIf {
        when {
            it.isEmpty() -> true
            it.startsWith("00") -> false
            it.startsWith('0') && it.length >= 2 && it[1] != '.' -> false
            else -> it.toLongOrNull() != null || (it.toDoubleOrNull() != null && it.toDouble() <= Double.MAX_VALUE)
        }
    } ?: fallback)?.trim()

    /**
     * Turns the literal escapes backslash-n, -t, -quote and -double-quote into real characters and
     * "%%" into "%", leaving "%d" intact.
     */
    fun unescapeText(text: String) = "%d|%%|\\\\n|\\\\t|\\\\'|\\\\\"".toRegex().replace(input = text) { match ->
        when (val token = match.value) {
            "%%" -> "%"
            "%d" -> "%d"
            "\\n" -> "\n"
            "\\t" -> "\t"
            "\\'" -> "'"
            "\\\"" -> "\""
            else -> token
        }
    }

    fun formatThousands(value: String): String {
        val cleaned = value.replace(",", "")
        // Commas are dropped before matching, yet a non-matching value, including any negative, is
        // returned with its commas.
        if (!cleaned.matches(Regex("\\d+(\\.\\d+)?"))) return value
        val parts = cleaned.split(".")
        val whole = parts.first()
        // Reversing, chunking by three and reversing back groups from the right: "1234567.89"
        // gives "1 234 567.89".
        val groupedInteger = whole.reversed().chunked(3).joinToString(" ").reversed()
        return if (parts.size > 1) "$groupedInteger.${parts[1]}" else groupedInteger
    }

    fun formatPrice(sign: String?, number: String?): String = sign?.let {
        // Signs found in the dollar, euro and pound string go to CurrencyFormatter; any other sign
        // follows the number; a null sign yields the number or "".
        if ("\$\u20ac\u00a3".contains(it)) CurrencyFormatter.format(sign, number)
        else TextJoiner.join(number, " ", sign)
    } ?: number.orEmpty()

    fun hashDigest(input: String, algorithm: String): String {
        val bytes = MessageDigest.getInstance(algorithm).digest(input.toByteArray())
        // Each byte becomes two lowercase hex digits; an unknown algorithm name makes getInstance
        // throw.
        return bytes.joinToString(separator = "") { b -> "%02x".format(b) }
    }

    /**
     * Keeps only the first character, upper-cased; null gives "".
     */
    fun normalizeUpper(text: String?): String = text?.take(1)?.uppercase() ?: ""

    fun formatGroupedInteger(raw: String): String? = formatDecimals(2, raw)?.runCatching {
        requireNotNull(toDoubleOrNull())
        val parts = split(".")
        val wholeGrouped = parts[0].filter { it.isDigit() }.reversed().chunked(3).joinToString(" ").reversed()
        val frac = if (parts.size > 1) ".${parts[1]}" else ""
        // The minus sign was removed by the digit filter above, so it is put back here: "-1234.5"
        // gives "-1 234.50".
        val sign = if (first() == '-') "-" else ""
        sign + wholeGrouped + frac
    }?.getOrNull()

    fun maskCardNumber(cardNumber: String): String {
        // Numbers longer than 12 keep their first six and last six characters around "****".
        if (cardNumber.length <= 12) return cardNumber
        return TextJoiner.join(cardNumber.substring(0, 6), "****", cardNumber.substring(cardNumber.length - 6))
    }

    fun normalizeDecimal(value: String): String {
        val decimal = value.toBigDecimalOrNull() ?: return value
        // Zero of any scale prints as "0"; otherwise "1.2300" gives "1.23", and "100" stays "100"
        // because toPlainString expands the exponent.
        val normalized = if (decimal.signum() == 0) BigDecimal.ZERO.setScale(0) else decimal.stripTrailingZeros()
        return normalized.toPlainString()
    }

    fun wrapParentheses(value: String): String = "($value)"
}
