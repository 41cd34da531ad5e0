/*
 * Describes a P2P trader profile for kotlinx.serialization, mapping snake_case JSON keys to
 * properties. Every field is nullable with a null default, so a missing key decodes to null
 * instead of failing.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Order and feedback counts are Int, while allTrades, totalTradesCount and the percentage fields
 * are typed as String.
 */
@Serializable
data class P2pProfileResult(
    @SerialName("nickname")
    val nickname: String? = null,
    @SerialName("is_current_user")
    val isCurrentUser: Boolean? = null,
    @SerialName("is_verified")
    val isVerified: Boolean? = null,
    @SerialName("joined_on")
    val joinedOn: String? = null,
    @SerialName("all_trades")
    val allTrades: String? = null,
    @SerialName("active_sell_orders")
    val activeSellOrders: Int? = null,
    @SerialName("active_buy_orders")
    val activeBuyOrders: Int? = null,
    @SerialName("total_active_offers_count")
    val totalActiveOffersCount: Int? = null,
    @SerialName("total_trades_count")
    val totalTradesCount: String? = null,
    @SerialName("total_completion_percent")
    val totalCompletionPercent: String? = null,
    @SerialName("positive_feedback_percent")
    val positiveFeedbackPercent: String? = null,
    @SerialName("positive_feedbacks_count")
    val positiveFeedbacksCount: Int? = null,
    @SerialName("negative_feedbacks_count")
    val negativeFeedbacksCount: Int? = null,
    @SerialName("total_feedbacks_count")
    val totalFeedbacksCount: Int? = null,
    @SerialName("orders")
    val orders: P2pProfileOrders? = null,
    @SerialName("is_online")
    val isOnline: Boolean? = null
) {
    /**
     * The empty companion object gives extension functions a place to attach.
     */
    companion object
}
