/*
 * Holds a conversion form: from, to and limit-price values, each tagged with its own DateField,
 * plus a loading flag and an optional rate.
 */
package unnamed

data class ConvertState(
    val fromConvertValue: ConvertValue = ConvertValue(DateField.FROM),
    val toConvertValue: ConvertValue = ConvertValue(DateField.TO),
    val limitPriceConvertValue: ConvertValue = ConvertValue(DateField.LIMIT),
    val isLoading: Boolean = false,
    val rate: String? = null,
) {
    /**
     * The printed form is labelled State rather than ConvertState and lists all five fields.
     */
    override fun toString(): String =
        "State(fromConvertValue=$fromConvertValue, toConvertValue=$toConvertValue, " +
            "limitPriceConvertValue=$limitPriceConvertValue, isLoading=$isLoading, rate=$rate)"
}
