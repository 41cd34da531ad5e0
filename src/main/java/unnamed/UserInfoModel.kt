/*
 * Holds a user's account profile: identity, contact, language and timezone settings, wallet
 * balances and existence flags, payout and referral settings, security and verification state, and
 * unread counts. Every property has a default, so an instance can be built from partial data.
 */
package unnamed

import java.time.ZonedDateTime

/**
 * Absent values are null except unreadNotificationsCount, which defaults to 0; balances,
 * percentages and the payout freeze timeout are kept as strings, and lockPayoutTo carries its time
 * zone.
 */
data class UserInfoModel(
    val uuid: String? = null,
    val walletBalanceUsd: String? = null,
    val apiPayoutKey: String? = null,
    val defaultLanguage: String? = null,
    val notificationLanguage: String? = null,
    val email: String? = null,
    val hasPassword: Boolean? = null,
    val isAllowedAutopayout: Boolean? = null,
    val isAllowedExelPayout: Boolean? = null,
    val lockPayoutTo: ZonedDateTime? = null,
    val merchantTurnover: MerchantTurnoverModel? = null,
    val merchantWalletBalanceUsd: String? = null,
    val merchantWallets: List<String>? = null,
    val merchantWalletBalanceEquivalent: String? = null,
    val p2pWalletBalanceEquivalent: String? = null,
    val equivalentCurrencyCode: String? = null,
    val equivalentCurrencySymbol: String? = null,
    val payoutFreezeTimeout: String? = null,
    val phone: String? = null,
    val referralCode: String? = null,
    val referralLink: String? = null,
    val referralP2pTradingPercent: String? = null,
    val referralPercent: String? = null,
    val telegram: Boolean? = null,
    val twoFactor: TwoFactor? = null,
    val isPincodeEnabled: Boolean? = null,
    val timezone: String? = null,
    val isKycVerified: Boolean? = null,
    val kycStatus: Boolean? = null,
    val unreadTicketMessages: Int? = null,
    val isUserWalletsExists: Boolean? = null,
    val isMerchantWalletsExists: Boolean? = null,
    val isP2pWalletsExists: Boolean? = null,
    val isFiatReceivable: Boolean? = null,
    val p2pName: String? = null,
    val unreadNotificationsCount: Int = 0,
    val isTravelRuleActive: Boolean? = null
)
