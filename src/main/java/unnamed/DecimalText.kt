package unnamed

/** Plain decimal text of a double, never in exponent form: 1.0E-5 gives "0.00001". */
internal fun Double.formatDouble(): String = toBigDecimal().toPlainString()

/** Cuts the fraction to [decimalDigits] digits. */
internal fun String.truncateDecimal(decimalDigits: Int = 8): String =
    InputFieldComposables.truncateDecimal(Int.MAX_VALUE, decimalDigits, this)

internal fun String.normalizeDecimal(): String = StringUtils.normalizeDecimal(this)

internal fun String.formatThousands(): String = StringUtils.formatThousands(this)

internal fun String.orDefault(fallback: String?): String? = StringUtils.orDefault(this, fallback)
