package unnamed

/**
 * The periods a recurring payment can be debited over, in slider order; label is the value sent as
 * the request's period.
 */
enum class PeriodTable(val label: String) {
    WEEKLY("weekly"),
    MONTHLY("monthly"),
    THREE_MONTH("three_month");

    companion object {
        val periods: List<PeriodTable> get() = entries
    }
}
