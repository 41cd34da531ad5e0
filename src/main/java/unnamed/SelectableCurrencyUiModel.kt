package unnamed

/** One row of the currency selection list; its code is its key. */
data class SelectableCurrencyUiModel(
    val code: String,
    val isSelected: Boolean,
) {
    val key: String get() = code
}
