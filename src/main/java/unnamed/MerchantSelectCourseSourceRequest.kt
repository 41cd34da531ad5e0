/*
 * Serializable request selecting a merchant's course source; the merchant id is sent under the key
 * "uuid".
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MerchantSelectCourseSourceRequest(
    @SerialName("course_source")
    val courseSource: String,
    @SerialName("uuid")
    val merchantUuid: String,
)
