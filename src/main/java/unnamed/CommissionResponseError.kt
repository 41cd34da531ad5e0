/*
 * Serializable error body for a commission request; every field defaults to null so absent keys
 * still decode, and the nested errors object holds a list of address messages.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.commission.CommissionResponseError")
data class CommissionResponseError(
    val state: Int? = null,
    val message: String? = null,
    val errors: CommissionResponseErrors? = null
) {

    @Serializable
    @SerialName("com.belvirel.bundle.data.network.model.commission.CommissionResponseError.CommissionResponseErrors")
    data class CommissionResponseErrors(
        val address: List<String>? = null

    )


    companion object

}
