/*
 * Serializable account settings: referral details, KYC status, notification language, security and
 * whitelist toggles, nested two-factor, bound-auth and awards objects, auto-payout permission and
 * country. Each property is nullable with a null default, so a key missing from the input decodes
 * to null instead of failing.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Referral percentages arrive as strings rather than numbers, so any numeric use needs parsing
 * first.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.SettingsDto")
data class SettingsDto(
    @SerialName("api_payout_key") val apiPayoutKey: String? = null,
    @SerialName("referral_link") val referralLink: String? = null,
    @SerialName("referral_code") val referralCode: String? = null,
    @SerialName("referral_percent") val referralPercent: String? = null,
    @SerialName("referral_p2p_trading_percent") val referralP2pTradingPercent: String? = null,
    @SerialName("referral_staking_percent") val referralStakingPercent: String? = null,
    @SerialName("referral_trading_spot_percent") val referralTradingSpotPercent: String? = null,
    @SerialName("kyc_status") val kycStatus: String? = null,
    @SerialName("notification_language") val notificationLanguage: String? = null,
    @SerialName("is_pincode_enabled") val isPincodeEnabled: Boolean? = null,
    @SerialName("two_factor") val twoFactor: TwoFactor? = null,
    @SerialName("binded_auth") val bindedAuth: BindedAuth? = null,
    @SerialName("awards") val awards: AwardsDto? = null,
    @SerialName("whitelist_address_enable") val whitelistAddressEnable: Boolean? = null,
    @SerialName("whitelist_ip_enable") val whitelistIpEnable: Boolean? = null,
    @SerialName("is_allowed_autopayout") val isAllowedAutoPayout: Boolean? = null,
    @SerialName("country") val country: String? = null,
)
