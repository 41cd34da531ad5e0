/*
 * Serializable response whose optional item list decodes to null when absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.configSrs.ConfigSrsResponse")
data class ConfigSrsResponse(
    val result: List<ConfigSrsItem>? = null
)
