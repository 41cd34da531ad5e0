/*
 * Deserializable response with a numeric state, string results and errors, each null when absent
 * from the payload.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.coinForm.CoinFormResponse")
data class CoinFormResponse(
    val state: Int? = null,
    val result: List<String>? = null,
    val errors: ResponseErrors? = null
)
