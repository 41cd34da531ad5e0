/*
 * Defines the JSON body that pairs a travel-rule transaction id with counterparty and user details
 * for kotlinx.serialization.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user property has no SerialName, so its JSON key is "user".
 */
@Serializable
@SerialName("com.belvirel.travelruledata.TravelRuleCounterPartyInfoRequest")
data class TravelRuleCounterPartyInfoRequest(
    @SerialName("travel_rule_transaction_id") val travelRuleId: String,
    @SerialName("counterparty") val counterParty: CounterPartyInfo,
    val user: UserCounterPartyDto
)
