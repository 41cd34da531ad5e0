package unnamed

/**
 * One network of a payment currency, as ResponseMapper maps it from the dialog's network model.
 */
data class PriceItem(
    val code: String? = null,
    val name: String? = null,
    val status: String? = null,
    val min: Double? = null,
    val max: Double? = null,
    val decimal: Int? = null,
    val priorityAvailable: Boolean? = null,
    val tokenStandard: String? = null,
    val memoAvailable: Boolean = false,
    val popularChoice: Boolean = false
)
