/*
 * Lists the selectable date periods, each carrying the string resource id used as its label.
 */
package unnamed

import com.belvirel.bundle.R

enum class DatePeriod(@JvmField val labelRes: Int) {
    YESTERDAY(R.string.ui_selectors_yesterday),
    LAST_30_DAYS(R.string.ui_selectors_last_30_days),
    CUSTOM_PERIOD(R.string.ui_selectors_custom_period)
}
