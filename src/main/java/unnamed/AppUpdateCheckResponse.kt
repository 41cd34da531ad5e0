/*
 * Serializable response body holding an optional update result and an optional integer state, both
 * null by default.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.AppUpdateCheckResponse")
data class AppUpdateCheckResponse(
    val result: AppUpdateResult? = null,
    val state: Int? = null
)
