package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-in user's account, with the fields UserInfoModel holds.
 */
@Serializable
data class UserInformationDto(
    val uuid: String? = null,
    val email: String? = null,
    @SerialName("wallet_balance_usd")
    val walletBalanceUsd: String? = null,
    @SerialName("default_language")
    val defaultLanguage: String? = null,
    @SerialName("notification_language")
    val notificationLanguage: String? = null,
    @SerialName("has_password")
    val hasPassword: Boolean? = null,
)
