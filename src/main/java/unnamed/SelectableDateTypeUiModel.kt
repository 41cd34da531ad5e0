/*
 * One date-period option with a label resource, optional range and send format, unselected by
 * default.
 */
package unnamed

data class SelectableDateTypeUiModel(
    val type: DatePeriod,
    val defaultTextResId: Int,
    val dateSelection: DateRange? = null,
    val selected: Boolean = false,
    val dateFormatForSend: String? = null,
)
