/*
 * Models an authorization-confirm reply for kotlinx.serialization; every field is nullable with a
 * null default, so missing keys still decode.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.authorization.ExtendedAuthConfirmResponse")
data class ExtendedAuthConfirmResponse(
    val state: Int? = null,
    val check: Int? = null,
    val result: List<ItemDto>? = null,
    val errors: ExtendedAuthConfirmError? = null,
    val message: String? = null
)
