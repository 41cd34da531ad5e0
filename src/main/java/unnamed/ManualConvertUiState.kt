package unnamed

/**
 * The limit form: the from amount, the to amount it gives at the limit price, the limit price
 * itself (in the to coin per one from coin) and whether the order is being placed.
 */
data class ManualConvertUiState(
    val fromValue: ConvertValue = ConvertValue(DateField.FROM),
    val toValue: ConvertValue = ConvertValue(DateField.TO),
    val limitPriceValue: ConvertValue = ConvertValue(DateField.LIMIT),
    val isLoading: Boolean = false,
)
