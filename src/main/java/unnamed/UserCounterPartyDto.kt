/*
 * Serializable counterparty data under snake-case keys; date and place of birth default to null,
 * while full name has no default.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.travelruledata.UserCounterPartyDto")
data class UserCounterPartyDto(
    @SerialName("full_name")
    val fullName: String?,

    @SerialName("date_of_birth")
    val dateOfBirth: String? = null,

    @SerialName("place_of_birth")
    val placeOfBirth: String? = null,
)
