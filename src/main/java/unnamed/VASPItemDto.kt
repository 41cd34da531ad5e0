/*
 * A serializable record with an optional id, name and url, whose serial names match the property
 * names.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.travelruledata.VASPItemDto")
data class VASPItemDto(
    @SerialName("id")
    val id: String?,
    @SerialName("name")
    val name: String?,
    @SerialName("url")
    val url: String?
)
