package unnamed

/**
 * A convert direction the user may take (see [DirectionDto]): the pair's codes, its rate, the
 * amount limits and precision of the from side, and whether a limit order is allowed.
 */
data class ConvertPair(
    val id: String?,
    val fromCode: String?,
    val toCode: String?,
    val rate: Rate?,
    val isLimitAvailable: Boolean?,
    val fromPrecision: Int?,
    val fromMinAmount: String?,
    val fromMaxAmount: String?,
    val toMinAmount: String?,
    val toMaxAmount: String?,
) {
    /** 1 [base] = [value] [quote]. */
    data class Rate(val base: String?, val quote: String?, val value: String)
}
