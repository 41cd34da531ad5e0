/*
 * Response wrapper whose result defaults to null, so JSON without that key still decodes.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.google2Fa.Google2FaResponse")
data class Google2FaResponse(
    val result: Google2FaResultDto? = null,
)
