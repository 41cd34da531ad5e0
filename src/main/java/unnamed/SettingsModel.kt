/*
 * User settings in which every field is nullable and defaults to null, so a partly filled model
 * can be built and null can be told apart from false or an empty list.
 */
package unnamed

data class SettingsModel(
    val apiPayoutKey: String? = null,
    val referralLink: String? = null,
    val referralCode: String? = null,
    val referralPercent: String? = null,
    val referralP2pTradingPercent: String? = null,
    val referralStakingPercent: String? = null,
    val referralTradingSpotPercent: String? = null,
    val kycStatus: KycStatus? = null,
    val notificationLanguage: Language? = null,
    val isPincodeEnabled: Boolean? = null,
    val bindedAuthTypes: List<BindedAuthType>? = null,
    val awards: AwardsModel? = null,
    val whitelistAddressEnable: Boolean? = null,
    val whitelistIpEnable: Boolean? = null,
    val isAllowedAutoPayout: Boolean? = null,
    val country: String? = null
)
