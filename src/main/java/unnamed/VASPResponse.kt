/*
 * Serializable payload of a nullable state and a paginated VASP list.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.travelruledata.VASPResponse")
data class VASPResponse(
    val state: Int?,
    val result: VASPListPaginatedDto,
)
