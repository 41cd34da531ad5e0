package unnamed

/** How often a recurring payment is charged; no caller in this version names a period. */
enum class RecurrencePeriod
