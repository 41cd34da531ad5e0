package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One staking reward source offered for a currency.
 */
@Serializable
data class ConfigSrsItem(
    val code: String? = null,
    val name: String? = null,
)
