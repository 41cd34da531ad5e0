/*
 * Serializable response with a nullable integer state and a nullable notifications result, under a
 * fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.samplepay.bundle.data.model.MainNotificationsResponse")
data class MainNotificationsResponse(
    val state: Int?,
    val result: MainNotificationsResult?
)
