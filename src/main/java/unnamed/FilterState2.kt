package unnamed

data class FilterState2(
    val chips: List<FilterModel.ChipItem> = emptyList(),
    val date: DateRangeState = DateRangeState(null, null, null),
    val applyEnabled: Boolean = false
) {
    /**
     * True when any chip option flag is set or a start date exists; an end date alone does not
     * count.
     */
    val hasSelection = chips.any { item -> item.options.any { it.second } } || date.from != null
}
