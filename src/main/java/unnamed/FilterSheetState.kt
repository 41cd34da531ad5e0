/*
 * Filter sheet state made of chip groups, a date range and an apply flag.
 */
package unnamed

data class FilterSheetState(
    val chips: List<FilterConfigBase.ChipGroup> = emptyList(),
    val date: FilterConfigBase.DateRange = FilterConfigBase.DateRange(null, null, null),
    val applyEnabled: Boolean = false
) {
    /**
     * Computed once at construction. It is true when any chip is selected or a start date is set;
     * an end date alone doesn't count.
     */
    val hasSelection = chips.any { item -> item.chips.any { it.selected } } || date.from != null
}
