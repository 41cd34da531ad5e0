/*
 * Cleans a typed amount string, trims its fraction to the wallet's decimal limit, and checks the
 * amount against the wallet's minimum, maximum and balance, returning an updated copy of the
 * ConvertValue. The range check parses the raw input, not the cleaned text.
 */
package unnamed

import kotlin.math.min

object ValueRangeFormatter {
    /**
     * isReceive defaults to true only when the value's type is DateField.TO; it only decides
     * whether the balance check applies.
     */
    fun formatWithRange(convertValue: ConvertValue, value: String, isPrecise: Boolean = false, isReceive: Boolean = convertValue.type == DateField.TO
    ): ConvertValue =
        run {
            val rawValue = run {
                if (value == "." || value == "") {
                    ""
                } else {
                    // A leading dot is dropped, so ".5" cleans to "5", not "0.5".
                    val v = if (value.startsWith('.')) value.drop(1) else value
                    // Keep digits and only the first decimal separator
                    val sb = StringBuilder()
                    // Commas become dots and only the first dot is kept, so "1,2.3" becomes
                    // "1.23".
                    for (ch in v.replace(',', '.')) {
                        when {
                            ch.isDigit() -> sb.append(ch)
                            ch == '.' && sb.none { it == '.' } -> sb.append(ch)
                        }
                    }
                    val cleanedValue = sb.toString()
                    val parts = cleanedValue.split('.', limit = 2)
                    val left = parts.getOrNull(0) ?: ""
                    val right = parts.getOrNull(1) ?: ""

                    // Leading zeros are stripped but one is kept, so "007.5" gives "7.5" and "000"
                    // gives "0".
                    val filtered = left.dropWhile { it == '0' }
                        .ifEmpty { "0" } + if (cleanedValue.contains('.')) ".$right" else ""

                    filtered
                }
            }

            // Cuts the fraction to decimalLimit digits: "1.23456" with limit 2 gives "1" + ".23".
            // Text without a dot is left as is.
            val limitedValue = convertValue.walletInfo?.decimalLimit?.toInt()?.let { decimalLimit ->
                rawValue.indexOf('.').takeIf { it != -1 }?.let { dotIndex ->
                    rawValue.take(dotIndex) + rawValue.substring(dotIndex, min(dotIndex + decimalLimit + 1, rawValue.length))
                }
            } ?: rawValue

            // Only input ending in a digit is parsed, so "5." and "1,5" give null and skip the
            // range checks.
            val number = value.takeIf { it.isNotEmpty() && it.last().isDigit() }
            val currentAmount = number?.toDoubleOrNull()

            when {
                // Unparsed input keeps its cleaned text only if it has a dot; otherwise text and
                // error are cleared.
                currentAmount == null ->
                    if (limitedValue.contains(".")) convertValue.copy(text = limitedValue)
                    else convertValue.copy(text = "", convertError = null)

                // Precise mode takes the trimmed text and keeps the existing error.
                isPrecise ->
                    convertValue.copy(text = limitedValue)

                else -> {
                    // If wallet info, balance, min or max is missing or not numeric, the value is
                    // returned unchanged, without the new text.
                    val info = convertValue.walletInfo
                    if (info == null) {
                        convertValue
                    } else {
                        val available = info.balance?.toDoubleOrNull()
                        if (available == null) {
                            convertValue
                        } else {
                            val minAllowed = info.min?.toDoubleOrNull()
                            if (minAllowed == null) {
                                convertValue
                            } else {
                                val maxAllowed = info.max?.toDoubleOrNull()
                                if (maxAllowed == null) {
                                    convertValue
                                } else {
                                    val currency = info.currency
                                    // The minimum is checked first, then the maximum, then the
                                    // balance, which is skipped on the receive side.
                                    val error = when {
                                        currentAmount < minAllowed ->
                                            ConvertError.TooLow("${info.min} $currency")
                                        currentAmount > maxAllowed ->
                                            ConvertError.TooHigh("${info.max} $currency")
                                        currentAmount > available && isReceive.not() ->
                                            ConvertError.Hint(0)
                                        else -> null
                                    }

                                    convertValue.copy(text = limitedValue, convertError = error)
                                }
                            }
                        }
                    }
                }
            }
        }
}
