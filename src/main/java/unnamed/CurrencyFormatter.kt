package unnamed

/** Writes an amount with its currency sign in front, as "$" "12.50" gives "$12.50". */
object CurrencyFormatter {
    fun format(sign: String, number: String?): String = sign + number.orEmpty()
}
