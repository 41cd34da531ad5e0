package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The counterparty (receiving VASP and beneficiary) sent with a travel-rule answer.
 */
@Serializable
data class CounterPartyInfo(
    @SerialName("vasp_id")
    val vaspId: String? = null,
    @SerialName("full_name")
    val fullName: String? = null,
    @SerialName("wallet_type")
    val walletType: String? = null,
    @SerialName("date_of_birth")
    val dateOfBirth: String? = null,
    @SerialName("place_of_birth")
    val placeOfBirth: String? = null,
)
