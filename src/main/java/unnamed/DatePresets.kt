/*
 * Offers three selectable date presets and turns a preset into a start and end date plus a
 * comma-joined date string. The custom period yields null, so the caller has to supply those dates
 * itself.
 */
package unnamed

import java.time.LocalDate
import java.time.format.DateTimeFormatter

object DatePresets {
  val presets: List<SelectableDateTypeUiModel> = listOf(
    SelectableDateTypeUiModel(DatePeriod.YESTERDAY, DatePeriod.YESTERDAY.labelRes),
    SelectableDateTypeUiModel(DatePeriod.LAST_30_DAYS, DatePeriod.LAST_30_DAYS.labelRes),
    SelectableDateTypeUiModel(DatePeriod.CUSTOM_PERIOD, DatePeriod.CUSTOM_PERIOD.labelRes),
  )

  fun rangeFor(period: DatePeriod): DateRange2<LocalDate, LocalDate, String>? {
    // LocalDate.now() reads the system default time zone, so results depend on the device clock
    // and zone.
    var today: LocalDate = LocalDate.now()
    var sdf: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    return when (period) {
      DatePeriod.YESTERDAY -> { var d: LocalDate = today.minusDays(1); DateRange2(start = d, end = d,
          dateParam = listOf(d.format(sdf), d.format(sdf)).joinToString(",")) }
      // Today minus 30 through today counts both ends, which makes 31 calendar days.
      DatePeriod.LAST_30_DAYS -> { var start: LocalDate = today.minusDays(30); var end: LocalDate = today;
          DateRange2(start = start, end = end, dateParam = listOf(start.format(sdf), end.format(sdf)).joinToString(",")) }
      DatePeriod.CUSTOM_PERIOD -> null
    }
  }
}
