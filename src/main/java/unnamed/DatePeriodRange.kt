package unnamed

/**
 * The filter's date range for a period picked in the filter dialog: yesterday and the last 30 days
 * get their days from DatePresets; a custom period has no days until they are chosen.
 */
fun DatePeriod.toDateRange(): FilterConfigBase.DateRange {
    val range = DatePresets.rangeFor(this)
    val period = when (this) {
        DatePeriod.YESTERDAY -> FilterConfigBase.DatePeriod.Yesterday
        DatePeriod.LAST_30_DAYS -> FilterConfigBase.DatePeriod.LastThirtyDays
        DatePeriod.CUSTOM_PERIOD -> FilterConfigBase.DatePeriod.Period
    }
    return FilterConfigBase.DateRange(period, range?.start, range?.end)
}

/**
 * The filter's date range for the period options as picked: none selected sets no date filter; a
 * custom period has the days chosen for it in the range picker.
 */
fun List<SelectableDateTypeUiModel>.toDateRange(): FilterConfigBase.DateRange {
    val option = firstOrNull { it.selected } ?: return FilterConfigBase.DateRange(null, null, null)
    val range = option.type.toDateRange()
    return option.dateSelection?.let { range.copy(from = it.from, to = it.to) } ?: range
}
