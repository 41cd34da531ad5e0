package unnamed

/** One row of the currency selection list; its code is its key. */
data class SelectableCurrencyUiModel(
    val code: String,
    val isSelected: Boolean,
) : KeyedItem {
    override val key: String get() = code
}
