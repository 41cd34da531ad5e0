/*
 * Input for a travel rule status lookup: an id and an optional Duration for re-fetching.
 */
package unnamed

import kotlin.time.Duration

data class GetTravelRuleStatusUseCaseData(val id: String, val reFetchTime: Duration?)
