/*
 * Serializable body for creating a merchant project. Three fields use snake_case JSON keys, and
 * uuid keeps its own name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MerchantProjectCreateRequest(
    @SerialName("project_name") val projectName: String,
    @SerialName("project_type") val projectType: String,
    @SerialName("project_url") val projectUrl: String,
    val uuid: String
)
