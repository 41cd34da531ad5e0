package unnamed

import java.time.LocalDate

/**
 * What a filter dialog opens with: its chip groups (none for a dialog that filters by date only)
 * and its date range.
 */
abstract class FilterConfigBase(val chips: List<ChipGroup>, val date: DateRange) {
    constructor(date: DateRange) : this(emptyList(), date)

    /** The chip groups a filter dialog shows. */
    data class ChipsConfig(val value: List<ChipGroup>)

    /** The date range a filter dialog shows. */
    data class DateConfig(val value: DateRange)

    /** One group of chips under [title]; in an [exclusive] group at most one chip is selected. */
    data class ChipGroup(val key: String, val title: String, val exclusive: Boolean, val chips: List<Chip>)

    /** A chip standing for the values [ids]. */
    data class Chip(val ids: List<String>, val title: String, val selected: Boolean)

    /** A preset period, or a chosen one between [from] and [to]; a null period sets no date filter. */
    data class DateRange(val period: DatePeriod?, val from: LocalDate?, val to: LocalDate?)

    enum class DatePeriod { LastThirtyDays, Yesterday, Period }
}
