package unnamed

import com.belvirel.bundle.R

/**
 * How often an auto-withdrawal runs: its period in minutes (the payout task's period_minutes) and
 * its label, in the order the form offers them.
 */
enum class WithdrawalFrequency(val minutes: Int, val title: Int) {
    HOUR(60, R.string.common_time_1_hour),
    FOUR_HOURS(240, R.string.common_time_4_hours),
    DAY(1440, R.string.common_time_24_hours),
}
