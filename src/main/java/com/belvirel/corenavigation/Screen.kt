package com.belvirel.corenavigation

import unnamed.NavDestination

/**
 * Every destination of the app. Screens without arguments are data objects; screens that take
 * arguments are data classes. Arguments do not travel in the route: a holder saves the screen
 * under [name] and the destination reads it back as its config.
 */
sealed interface Screen : NavDestination {

    data object AddCoinRequest : Screen

    /**
     * The auto-withdrawal task to edit; built from the details shown on AutoWithdrawalDetails.
     */
    data class AddEditAddressAutoWithdrawal(
        val uuid: String?,
        val walletUuid: String?,
        val currencyId: String?,
        val networkId: String?,
        val network: String?,
        val currency: String?,
        val address: String?,
        val frequency: String?,
        val minimumBalance: String?,
        val amount: String?,
        val notifyOnEmail: Boolean?,
        val isEnabled: Boolean?,
    ) : Screen

    data object AddIpWhitelist : Screen

    data object AddressWhitelist : Screen

    data class AddressWhitelistDetails(
        val title: String?,
        val items: List<Item>?,
    ) : Screen {

        data class Item(
            val name: String?,
            val value: String?,
            val description: String?,
        )
    }

    data object ApiWhitelist : Screen

    /**
     * A null wallet type opens the assets list without narrowing it to one account.
     */
    data class Assets(val walletType: String?) : Screen

    data object Authorization : Screen

    data class AutoWithdrawalDetails(
        val uuid: String?,
        val walletUuid: String?,
        val currencyId: String?,
        val networkId: String?,
        val network: String?,
        val currency: String?,
        val address: String?,
        val frequency: String?,
        val minimumBalance: String?,
        val amount: String?,
        val notifyOnEmail: Boolean?,
        val isEnabled: Boolean?,
    ) : Screen

    data object AutoWithdrawalWhitelist : Screen

    data object Awards : Screen

    data class AwardsTaskDetails(
        val id: String?,
        val composeKey: String?,
        val title: String?,
        val taskKey: String?,
        val description: String?,
        val networkIssues: String?,
        val progress: String?,
        val iconUrl: String?,
        val currentProgress: Int?,
        val maxProgress: Int?,
        val rewardsList: List<String>?,
        val status: String?,
        val buttonText: String?,
        val urlToGo: String?,
        val urlToGoButtonText: String?,
        val isModerationRequired: Boolean? = null,
        val isDisplayProgress: Boolean? = null,
    ) : Screen

    data object BalanceReport : Screen

    data object Business : Screen

    /** The business settings menu: API whitelist, payout API key, auto-withdrawal. */
    data object BusinessSettings : Screen

    data class CoinSettings(
        val uuid: String,
        val maxCommission: String,
        val maxDiscount: String,
    ) : Screen

    data object ConfirmDomainSuccess : Screen

    data class ConnectTelegram(val botId: Int) : Screen

    data object Convert : Screen

    data class ConvertDetails(
        val uuid: String?,
        val fromAmount: String?,
        val fromCurrency: String?,
        val toAmount: String?,
        val toCurrency: String?,
        val rate: String?,
        val orderType: String?,
        val status: String?,
        val createdAt: String?,
        val settlementDate: String?,
    ) : Screen

    data object ConvertHistory : Screen

    data object CountryRegion : Screen

    /**
     * [query] carries the confirmed password-recovery data on to the new-password request.
     */
    data class CreateNewPassword(val query: String) : Screen

    data object Currencies : Screen

    data object DevOptions : Screen

    data class EmailPhone(val kind: Kind) : Screen {

        enum class Kind { EMAIL, PHONE }
    }

    /**
     * Takes no arguments; it is a class only so that graphs can share one default instance.
     */
    class Faq : Screen {

        override fun toString(): String = "Faq"

        companion object {
            val defaultInstance = Faq()
        }
    }

    data class GenerateAddress(
        val walletUuid: String,
        val networkUuid: String,
    ) : Screen

    data object Header : Screen

    data object Hub : Screen

    data object KycStopper : Screen

    data object LanguageDisplay : Screen

    data object LanguageMenu : Screen

    data object LanguageNotification : Screen

    data object Loader : Screen

    data object Markets : Screen

    data class MerchantBrandChanging(
        val uuid: String,
        val storeName: String?,
        val logo: String?,
        val lightLogo: String?,
        val darkLogo: String?,
    ) : Screen

    data class MerchantBrandPreview(
        val currencyId: String?,
        val paymentId: String?,
        val brandId: String?,
        val mode: String?,
    ) : Screen

    data class MerchantCommission(val merchantId: String?) : Screen

    data class MerchantConfirmDomain(
        val domain: String,
        val verificationMethod: String?,
        val isConfirmed: Boolean?,
        val verificationValue: String?,
    ) : Screen

    data class MerchantCreateApiIntegration(val uuid: String) : Screen

    /**
     * [discount] is the coin's discount; a leading "-" marks an additional commission instead.
     * Null [network] and [currency] with [isSetForAll] apply the values to every coin.
     */
    data class MerchantCurrencyParams(
        val maxCommission: Int,
        val maxDiscount: Int,
        val uuid: String?,
        val network: String?,
        val currency: String?,
        val isSetForAll: Boolean,
        val discount: String?,
    ) : Screen

    data class MerchantDetails(
        val uuid: String,
        val merchantName: String?,
        val status: String?,
        val currency: String?,
        val amount: String?,
    ) : Screen

    data class MerchantSettings(val uuid: String) : Screen

    data class MerchantStatistics(val uuid: String) : Screen

    data object Merchants : Screen

    data object Notifications : Screen

    data object NotificationsEnable : Screen

    data object Onboarding : Screen

    data object Overview : Screen

    data object P2P : Screen

    data class PaymentAccuracy(
        val courseSource: String,
        val uuid: String,
    ) : Screen

    data class PaymentByLink(val merchantUuid: String) : Screen

    data class PaymentByLinkQrCode(
        val type: PaymentType,
        val link: String? = null,
        val amount: String? = null,
        val currency: String? = null,
        val expirationHours: String? = null,
    ) : Screen {

        enum class PaymentType { STATIC_WALLET, RECURRING, INVOICE }
    }

    data class PaymentHistory(
        val uuid: String?,
        val merchantName: String?,
    ) : Screen {

        companion object {
            val defaultInstance = PaymentHistory(null, null)
        }
    }

    data object PayoutApi : Screen

    data object Personal : Screen

    /**
     * [logoutOnBackNavigation] is set where PIN creation follows a login, so leaving it logs out.
     */
    data class PinCodeCreate(
        val mode: Mode,
        val logoutOnBackNavigation: Boolean = false,
        val logoutEnabled: Boolean = false,
        val navigateToSettingsOnSuccess: Boolean = false,
        val needBiometry: Boolean = false,
    ) : Screen {

        enum class Mode { CREATE, CHANGE }
    }

    data class PinCodeEnter(
        val mode: Mode,
        val isLockScreen: Boolean = false,
        val biometricRequested: Boolean = false,
        val loginFlow: Boolean = false,
        val targetScreen: Screen? = null,
    ) : Screen {

        enum class Mode { ENTER, CHANGE }
    }

    data class ReadyToScanQrCode(val payload: String) : Screen

    /**
     * [selectedId] becomes the id of the wallet address shown; [address] is a freshly generated
     * address.
     */
    data class Receive(
        val selectedId: String? = null,
        val address: String? = null,
    ) : Screen {

        companion object {
            val DEFAULT = Receive()
        }
    }

    data class ReceiveViaRamp(
        val walletUuid: String,
        val networkCode: String,
        val rampName: String,
    ) : Screen

    data object ReferralProgram : Screen

    data object ResetPassword : Screen

    data object SecureWallets : Screen

    data object SecurityAddWhitelistAddress : Screen

    data object SecurityEnableTwoFa : Screen

    data object SecurityPassword : Screen

    /**
     * [google2fa] tells whether Google two-factor authentication is already on; null when unknown.
     */
    data class SecurityTwoFa(val google2fa: Boolean?) : Screen {

        companion object {
            val DEFAULT = SecurityTwoFa(null)
        }
    }

    data object SettingsAccount : Screen

    data object SettingsAccountDeleting : Screen

    data object SettingsHeaderNotifications : Screen

    /**
     * A known KYC [status] is shown at once; without one the verification token is requested.
     */
    data class SettingsKycVerification(val status: String?) : Screen

    data class SettingsMerchantApiIntegration(
        val merchantId: String?,
        val merchantName: String?,
        val paymentApiKey: String?,
        val payoutApiKey: String?,
        val webhookUrl: String?,
        val projectUrl: String?,
    ) : Screen

    data class SettingsMerchantAutoConvert(val merchantId: String) : Screen

    /**
     * One group of notification settings: [type] is the name of a [Type] entry and [channels]
     * are the ways its notifications can be delivered.
     */
    data class SettingsNotifications(
        val type: String?,
        val accountId: String? = null,
        val title: String? = null,
        val channels: List<Channel> = emptyList(),
    ) : Screen {

        enum class Type { NOTIFICATIONS, SECURITY_NOTIFICATIONS }

        /**
         * [bot] is the key of the Telegram bot that delivers the channel, if any.
         */
        data class Channel(
            val type: String?,
            val allow: Boolean?,
            val email: Boolean?,
            val isEnabled: Boolean?,
            val bot: String?,
        )
    }

    data object SettingsPromoCode : Screen

    data object SettingsSecurity : Screen

    data object SettingsSecurityActiveSessions : Screen

    data object SignIn : Screen

    data class SourceOfRate(
        val uuid: String,
        val courseSourceName: String?,
    ) : Screen

    /**
     * A null [market] opens the spot screen on its default pair.
     */
    data class Spot(val market: String?) : Screen {

        companion object {
            val defaultInstance = Spot(null)
        }
    }

    /**
     * One staking transaction of a staked coin's history, as its row shows it: the transaction
     * (its uuid names it to the server), the coin and the coin's personal wallet it was staked from.
     */
    data class StakedCoinDetails(
        val uuid: String?,
        val amount: String?,
        val date: String?,
        val launch: String?,
        val unstakingAvailableDate: String?,
        val canUnstake: Boolean?,
        val isRewardClaimAvailable: Boolean?,
        val status: String?,
        val currencyCode: String?,
        val userWalletUuid: String?,
    ) : Screen

    data class StakedCoinInfo(val coinId: String?) : Screen

    data object StakedList : Screen

    data object Staking : Screen

    /**
     * Takes no arguments; it is a class only so that graphs can share one default instance.
     */
    class StakingForm : Screen {

        override fun toString(): String = "StakingForm"

        companion object {
            val DEFAULT = StakingForm()
        }
    }

    data object StakingOffers : Screen

    data object Support : Screen

    /**
     * [status] is the name of the ticket's status.
     */
    data class SupportChat(
        val ticketUuid: String?,
        val title: String?,
        val status: String?,
        val subject: String? = null,
        val created: String? = null,
    ) : Screen

    data object SupportNewTicket : Screen

    data object SupportTickets : Screen

    data object Theme : Screen

    data object TimeZoneAndLanguageSettings : Screen

    data class TradeHistory(val tabKey: String?) : Screen {

        companion object {
            val DEFAULT = TradeHistory(null)
        }
    }

    data object TradingOverview : Screen

    data class TransactionDetails(val transactionId: String) : Screen

    /**
     * A null [tab] opens the history without an initial tab or type selection.
     */
    data class TransactionsHistory(val tab: Tab? = null) : Screen {

        enum class Tab { ALL, PERSONAL, BUSINESS, STAKE }

        companion object {
            val DEFAULT = TransactionsHistory()
        }
    }

    data object Transfer : Screen

    data class TransferSuccess(
        val amount: String?,
        val walletId: String?,
        val currencyCode: String?,
        val transferFlag: Boolean?,
    ) : Screen {

        companion object {
            /**
             * Shown when a transfer finished without a wallet to report.
             */
            val Empty = TransferSuccess(null, null, null, null)
        }
    }

    data object Transitional : Screen

    data class UnlockTransaction(
        val transactionId: String?,
        val travelRuleId: String?,
    ) : Screen

    data class WebView(val url: String) : Screen

    data class WebhookLogs(val uuid: String) : Screen

    /**
     * [accountType] is the value of the account to send from; null keeps the form's default.
     */
    data class Withdrawal(
        val address: String?,
        val accountType: String?,
    ) : Screen

    /**
     * [withdrawal] is the travel-rule id of the withdrawal to submit.
     */
    data class WithdrawalResult(
        val mode: String?,
        val withdrawal: String?,
        val transactionUuid: String?,
    ) : Screen

    data class WithdrawalSummary(
        val walletId: String?,
        val currency: String?,
        val precision: Int?,
        val networkCode: String?,
        val networkName: String?,
        val networkFullName: String?,
        val address: String,
        val isAddressTrusted: Boolean?,
        val secure: Boolean,
        val amount: String,
        val comment: String?,
        val commissionFromPersonal: Boolean,
        val commission: Commission,
        val isReady: Boolean,
        val accountType: String?,
        val memo: String?,
        val recipient: Recipient?,
        val timeLeft: Long,
    ) : Screen {

        data class Commission(
            val type: String,
            val commission: String?,
            val amount: String?,
            val total: String?,
            val validUntil: Long?,
            val isFeeIncluded: Boolean?,
        )

        /**
         * The counterparty, sent only when the travel rule applies.
         */
        data class Recipient(
            val name: String?,
            val dateOfBirth: String?,
            val placeOfBirth: String?,
            val vaspName: String?,
            val walletKind: WalletKind?,
            /** The chosen VASP's id, sent as the counterparty's VASP. */
            val vaspId: String? = null,
        ) {

            enum class WalletKind { Vasp, Private }
        }
    }
}
