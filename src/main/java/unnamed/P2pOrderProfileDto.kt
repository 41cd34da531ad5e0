/*
 * Describes an order profile for serialization; every field is nullable with a null default, so
 * absent keys decode to null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class serial name does not change field keys; the completion percent is kept as a string.
 */
@Serializable
@SerialName("com.example.bundle.data.network.model.p2p.P2pOrderProfileDto")
data class P2pOrderProfileDto(
    val nickname: String? = null,
    @SerialName("is_verified") val isVerified: Boolean? = null,
    @SerialName("total_trades_count") val totalTradesCount: Int? = null,
    @SerialName("total_completion_percent") val totalCompletionPercent: String? = null,
    @SerialName("is_online") val isOnline: Boolean? = null,
)
