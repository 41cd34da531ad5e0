/*
 * Serializable period model whose fields are all nullable with null defaults, so absent keys
 * decode to null instead of failing.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.configSrs.PeriodDto")
internal data class PeriodDto(
    val apr: String? = null,
    val currencyCode: String? = null,
    val days: Int? = null,
    val maxAmount: String? = null,
    val minAmount: String? = null,
    val rewardBurnsOnEarlyUnstake: Boolean? = null,
    val uuid: String? = null,
)
