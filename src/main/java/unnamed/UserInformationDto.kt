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
    val phone: String? = null,
    @SerialName("equivalent_currency_code")
    val equivalentCurrencyCode: String? = null,
    @SerialName("equivalent_currency_symbol")
    val equivalentCurrencySymbol: String? = null,
    @SerialName("is_kyc_verified")
    val isKycVerified: Boolean? = null,
    @SerialName("two_factor")
    val twoFactor: TwoFactor? = null,
    @SerialName("referral_code")
    val referralCode: String? = null,
    @SerialName("unread_notifications_count")
    val unreadNotificationsCount: Int? = null,
    val timezone: String? = null,
    @SerialName("p2p_name")
    val p2pName: String? = null,
    @SerialName("is_travel_rule_active")
    val isTravelRuleActive: Boolean? = null,
)
