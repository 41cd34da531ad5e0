package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of payout-task create and update: the task's settings, as PayoutTaskDto returns them.
 */
@Serializable
data class ModifyPayoutTaskRequest(
    val uuid: String? = null,
    @SerialName("merchant_wallet_uuid")
    val merchantWalletUuid: String? = null,
    @SerialName("network_code")
    val networkCode: String? = null,
    val address: String? = null,
    @SerialName("period_minutes")
    val periodMinutes: String? = null,
    @SerialName("min_amount")
    val minAmount: String? = null,
    val amount: String? = null,
    @SerialName("is_send_notification")
    val isSendNotification: Boolean? = null,
    @SerialName("is_full_withdrawal")
    val isFullWithdrawal: Boolean? = null,
)
