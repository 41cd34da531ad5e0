/*
 * Serializable optional type and route strings; missing fields decode as null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.awardsdata.data.model.UrlToGoDto")
data class UrlToGoDto(
	val type: String? = null,
	val route: String? = null,
)
