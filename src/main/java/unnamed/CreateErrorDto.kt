/*
 * Serializable error body holding validation messages per field; address, ip and password each
 * default to null when missing.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.bundle.data.network.model.merchant.autoWithdrawal.CreateErrorDto")
data class CreateErrorDto(
    val address: List<String>? = null,
    val ip: List<String>? = null,
    val password: List<String>? = null
)
