/*
 * Serializable holder of error message lists for the password and payload fields, each null when
 * absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.changePassword.ChangePasswordErrors")
data class ChangePasswordErrors(
    val password: List<String?>? = null,
    val payload: List<String?>? = null
)
