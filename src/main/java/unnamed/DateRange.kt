package unnamed

import java.time.LocalDate

/** The days picked in the date-range picker: the first, then the last (null until picked). */
data class DateRange(val from: LocalDate?, val to: LocalDate?)
