package unnamed

import kotlin.time.Duration

/** The travel-rule check to follow ([travelRuleId]) and how long to wait between two asks. */
data class TravelRuleStatusData(
    val travelRuleId: String,
    val interval: Duration,
)
