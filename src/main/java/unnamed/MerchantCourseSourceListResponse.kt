/*
 * Serializable response carrying a nullable list of MerchantCourseSource items, under a fixed
 * serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.samplepay.bundle.data.model.general.MerchantCourseSourceListResponse")
data class MerchantCourseSourceListResponse(
    val result: List<MerchantCourseSource>?
)
