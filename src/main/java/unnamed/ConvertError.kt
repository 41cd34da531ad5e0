package unnamed

/** What is wrong with an amount typed into a convert field. */
sealed interface ConvertError {
    /** Below the direction's minimum, given as "min currency". */
    data class TooLow(val limit: String) : ConvertError

    /** Above the direction's maximum, given as "max currency". */
    data class TooHigh(val limit: String) : ConvertError

    /** More than the wallet's balance. */
    data class Hint(val value: Int) : ConvertError
}
