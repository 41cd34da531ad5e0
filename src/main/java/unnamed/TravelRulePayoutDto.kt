/*
 * Serializable payload pairing counterparty info, read from the JSON key "counterparty", with an
 * optional user entry.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.samplepay.travelruledata.TravelRulePayoutDto")
data class TravelRulePayoutDto(
    @SerialName("counterparty")
    val conterParty: CounterPartyInfo,
    val user: UserCounterPartyDto?
)
