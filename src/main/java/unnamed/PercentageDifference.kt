package unnamed

/** A merchant's turnover change against the previous day and month, as the server formats it. */
data class PercentageDifference(
    val day: String? = null,
    val month: String? = null,
)
