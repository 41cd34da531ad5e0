package unnamed

/**
 * Only type and defaultTextResId are required; the rest default to null or false.
 */
internal data class SelectableDateTypeUiModel(
    val type: DateType,
    val defaultTextResId: Int,
    val dateSelection: DateSelection? = null,
    val selected: Boolean = false,
    val dateFormatForSend: String? = null,
)
