/*
 * Defines the closed set of top-level navigation graphs and ties each one to the destination it
 * opens on. Objects stand for graphs whose start screen takes no arguments, or always the same
 * fixed ones. Data classes wrap a start screen that carries arguments, expose it as route, and
 * offer a DEFAULT built from placeholder arguments for callers that have none. Because the class
 * is sealed, a when over RootGraphs with no else branch must list every subtype, so a graph added
 * here has to be handled in each such when.
 */
package com.belvirel.navigation

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.core.Graph
import unnamed.NavDestination

/**
 * The constructor value becomes route, and route plus name satisfy Graph. Subclasses that carry
 * arguments override route to return startDest, which is the same object they pass up here, so the
 * two always match.
 */
sealed class RootGraphs(override val route: NavDestination) : Graph {
    /**
     * This is computed on every read rather than stored. NavDestination.nameOf receives the graph
     * instance itself, not its route. Being final, the rule cannot be changed by any subtype.
     */
    final override val name: String
        get() = NavDestination.nameOf(this)

    /**
     * The authorization graph starts on Screen.Loader, not on a sign-in screen. SignInGraph below
     * is the entry that starts on Screen.SignIn.
     */
    data object AuthorizationGraph : RootGraphs(Screen.Loader)

    data object SignInGraph : RootGraphs(Screen.SignIn)

    data object ResetPasswordGraph : RootGraphs(Screen.ResetPassword)

    data object PromoCodeGraph : RootGraphs(Screen.SettingsPromoCode)

    /**
     * As an object, this graph always opens Screen.Receive.DEFAULT. A receive screen with other
     * arguments cannot be started through it.
     */
    data object ReceiveGraph : RootGraphs(Screen.Receive.DEFAULT)

    /**
     * As a data class, its equals and hashCode rest on startDest alone. Two SendGraph values with
     * equal withdrawal arguments compare equal, while DEFAULT and a prefilled one do not.
     */
    data class SendGraph(val startDest: Screen.Withdrawal) : RootGraphs(startDest) {
        // Re-reading startDest here keeps route and the argument property in step for anyone
        // reading route through RootGraphs or Graph.
        override val route: NavDestination
            get() = startDest

        // DEFAULT is created once, on first use of the companion, and the same instance is handed
        // to every caller that reads it.
        companion object {
            /**
             * Both arguments are null, so the form keeps its own address and account.
             */
            val DEFAULT = SendGraph(
                Screen.Withdrawal(
                    address = null,
                    accountType = null
                )
            )
        }
    }

    data object ConvertGraph : RootGraphs(Screen.Convert)

    data object MerchantsGraph : RootGraphs(Screen.Merchants)

    data object ApiWhitelistGraph : RootGraphs(Screen.ApiWhitelist)

    /**
     * Callers that need a real page construct WebViewGraph with their own Screen.WebView. DEFAULT
     * only supplies an empty url.
     */
    data class WebViewGraph(val startDest: Screen.WebView) : RootGraphs(startDest) {
        override val route: NavDestination
            get() = startDest

        companion object {
            val DEFAULT = WebViewGraph(Screen.WebView(url = ""))
        }
    }

    /**
     * The link argument of Screen.PaymentByLink is passed positionally, and DEFAULT gives it an
     * empty string.
     */
    data class PaymentByLinkGraph(val startDest: Screen.PaymentByLink) : RootGraphs(startDest) {
        override val route: NavDestination
            get() = startDest

        companion object {
            val DEFAULT = PaymentByLinkGraph(Screen.PaymentByLink(""))
        }
    }

    data object SupportTicketsGraph : RootGraphs(Screen.SupportTickets)

    data object SupportChatGraph : RootGraphs(Screen.SupportTickets)

    data object DevOptionsGraph : RootGraphs(Screen.DevOptions)

    /**
     * DEFAULT leaves all four preview arguments null: currency, payment, brand and mode.
     */
    data class PreviewPayformGraph(val startDest: Screen.MerchantBrandPreview) : RootGraphs(startDest) {
        override val route: NavDestination
            get() = startDest

        companion object {
            val DEFAULT = PreviewPayformGraph(
                Screen.MerchantBrandPreview(
                    currencyId = null,
                    paymentId = null,
                    brandId = null,
                    mode = null
                )
            )
        }
    }

    data object NotificationsGraph : RootGraphs(Screen.Notifications)

    /**
     * DEFAULT reuses Screen.TradeHistory.DEFAULT, so its arguments follow that screen's own
     * default rather than being spelled out here.
     */
    data class TradeHistoryGraph(val startDest: Screen.TradeHistory) : RootGraphs(startDest) {
        override val route: NavDestination
            get() = startDest

        companion object {
            val DEFAULT = TradeHistoryGraph(Screen.TradeHistory.DEFAULT)
        }
    }

    /**
     * DEFAULT names neither a transaction nor a travel-rule record, because both ids are null.
     */
    data class UnlockTransactionGraph(val startDest: Screen.UnlockTransaction) : RootGraphs(startDest) {
        override val route: NavDestination
            get() = startDest

        companion object {
            val DEFAULT = UnlockTransactionGraph(
                Screen.UnlockTransaction(
                    transactionId = null,
                    travelRuleId = null
                )
            )
        }
    }

    /**
     * transactionId accepts a non-null value, so DEFAULT passes an empty string where other graphs
     * pass null.
     */
    data class TransactionDetailsGraph(val startDest: Screen.TransactionDetails) : RootGraphs(startDest) {
        override val route: NavDestination
            get() = startDest

        companion object {
            val DEFAULT = TransactionDetailsGraph(
                Screen.TransactionDetails(
                    transactionId = ""
                )
            )
        }
    }

    data object KycStopperGraph : RootGraphs(Screen.KycStopper)

    data object AwardsGraph : RootGraphs(Screen.Awards)

    /**
     * Screen.WebhookLogs takes a single positional argument, and DEFAULT passes an empty string
     * for it.
     */
    data class WebHookLogsGraph(val startDest: Screen.WebhookLogs) : RootGraphs(startDest) {
        override val route: NavDestination
            get() = startDest

        companion object {
            val DEFAULT = WebHookLogsGraph(
                Screen.WebhookLogs(""),
            )
        }
    }

    /**
     * All three withdrawal-result arguments are null in DEFAULT, so the screen opens with no mode,
     * withdrawal or transaction uuid.
     */
    data class WithdrawalResultGraph(val startDest: Screen.WithdrawalResult) : RootGraphs(startDest) {
        override val route: NavDestination
            get() = startDest

        companion object {
            val DEFAULT = WithdrawalResultGraph(
                Screen.WithdrawalResult(
                    mode = null,
                    withdrawal = null,
                    transactionUuid = null
                ),
            )
        }
    }

    data object ReferralsFullScreenGraph : RootGraphs(Screen.ReferralProgram)

    data object TransferGraph : RootGraphs(Screen.Transfer)

    /**
     * DEFAULT passes 0 as the only argument of Screen.ConnectTelegram. Callers with a real value
     * build their own ConnectTelegramBotGraph.
     */
    data class ConnectTelegramBotGraph(val startDest: Screen.ConnectTelegram) : RootGraphs(startDest) {
        override val route: NavDestination
            get() = startDest

        companion object {
            val DEFAULT = ConnectTelegramBotGraph(Screen.ConnectTelegram(0))
        }
    }

    /**
     * Like ReceiveGraph, this object is fixed to Screen.TransactionsHistory.DEFAULT and cannot
     * carry other history arguments.
     */
    data object TransactionHistoryGraph : RootGraphs(Screen.TransactionsHistory.DEFAULT)

    data object CurrencySelectGraph : RootGraphs(Screen.Currencies)

    data object CreateTicketGraph : RootGraphs(Screen.SupportNewTicket)

    data object AddCoinRequestGraph : RootGraphs(Screen.AddCoinRequest)

    /**
     * DEFAULT passes an empty uuid, so a caller showing statistics for a specific merchant must
     * build the graph with its own Screen.MerchantStatistics.
     */
    data class MerchantStatisticsGraph(val startDest: Screen.MerchantStatistics) : RootGraphs(startDest) {
        override val route: NavDestination
            get() = startDest

        companion object {
            val DEFAULT = MerchantStatisticsGraph(
                Screen.MerchantStatistics(
                    uuid = ""
                )
            )
        }
    }

    /**
     * Like TradeHistoryGraph, DEFAULT delegates to the screen's own DEFAULT, here
     * Screen.StakingForm.DEFAULT.
     */
    data class StakingFormGraph(val startDest: Screen.StakingForm) : RootGraphs(startDest) {
        override val route: NavDestination
            get() = startDest

        companion object {
            val DEFAULT = StakingFormGraph(Screen.StakingForm.DEFAULT)
        }
    }

    /**
     * DEFAULT wraps Screen.SecurityTwoFa.DEFAULT, so the arguments for the two-factor flow come
     * from that screen's own default.
     */
    data class TwoFaGraph(val startDest: Screen.SecurityTwoFa) : RootGraphs(startDest) {
        override val route: NavDestination
            get() = startDest

        companion object {
            val DEFAULT = TwoFaGraph(Screen.SecurityTwoFa.DEFAULT)
        }
    }

    /**
     * In DEFAULT, status is null, so the verification screen opens without a status handed in by
     * the caller.
     */
    data class KycGraph(val startDest: Screen.SettingsKycVerification) : RootGraphs(startDest) {
        override val route: NavDestination
            get() = startDest

        companion object {
            val DEFAULT = KycGraph(
                Screen.SettingsKycVerification(status = null)
            )
        }
    }

    data object ActiveSessionsGraph : RootGraphs(Screen.SettingsSecurityActiveSessions)

    data object AutoWithdrawalWhitelistGraph : RootGraphs(Screen.AutoWithdrawalWhitelist)

    data object AddressWhitelistGraph : RootGraphs(Screen.AddressWhitelist)

    data object BalanceReportGraph : RootGraphs(Screen.BalanceReport)

    /**
     * DEFAULT passes a fixed string literal to Screen.SettingsNotifications. Callers needing
     * another value construct NotificationsSettingsGraph directly.
     */
    data class NotificationsSettingsGraph(val startDest: Screen.SettingsNotifications) : RootGraphs(startDest) {
        override val route: NavDestination
            get() = startDest

        companion object {
            val DEFAULT = NotificationsSettingsGraph(Screen.SettingsNotifications("NOTIFICATIONS"))
        }
    }

    /**
     * Both courseSource and uuid are empty strings in DEFAULT, not null, because the screen takes
     * them as non-null values here.
     */
    data class SettingsMerchantPaymentAccuracyGraph(val startDest: Screen.PaymentAccuracy) : RootGraphs(startDest) {
        override val route: NavDestination
            get() = startDest

        companion object {
            val DEFAULT = SettingsMerchantPaymentAccuracyGraph(
                Screen.PaymentAccuracy(courseSource = "", uuid = "")
            )
        }
    }

    data class SettingsMerchantConfirmDomainGraph(
        val startDest: Screen.MerchantConfirmDomain,
    ) : RootGraphs(startDest) {
        override val route: NavDestination
            get() = startDest

        companion object {
            /**
             * In DEFAULT, domain is an empty string, while the other three arguments are nullable
             * and left null.
             */
            val DEFAULT = SettingsMerchantConfirmDomainGraph(
                Screen.MerchantConfirmDomain(
                    domain = "",
                    verificationMethod = null,
                    isConfirmed = null,
                    verificationValue = null
                )
            )
        }
    }

    /**
     * In DEFAULT, uuid and both limits are empty strings. maxCommission and maxDiscount take
     * string values at this layer, not numbers.
     */
    data class SettingsMerchantCoinSettingsGraph(
        val startDest: Screen.CoinSettings
    ) : RootGraphs(startDest) {
        override val route: NavDestination
            get() = startDest

        companion object {
            val DEFAULT = SettingsMerchantCoinSettingsGraph(
                Screen.CoinSettings(
                    uuid = "",
                    maxCommission = "",
                    maxDiscount = ""
                )
            )
        }
    }

    /**
     * DEFAULT mixes the two kinds of placeholder. uuid is an empty string while courseSourceName
     * is null, matching which argument accepts null.
     */
    data class SettingsMerchantSourceOfRateGraph(
        val startDest: Screen.SourceOfRate
    ) : RootGraphs(startDest) {
        override val route: NavDestination
            get() = startDest

        companion object {
            val DEFAULT = SettingsMerchantSourceOfRateGraph(
                Screen.SourceOfRate(
                    uuid = "",
                    courseSourceName = null
                )
            )
        }
    }

    /**
     * DEFAULT passes an empty merchantId, and no merchant is named here.
     */
    data class SettingsMerchantAutoConvertGraph(
        val startDest: Screen.SettingsMerchantAutoConvert
    ) : RootGraphs(startDest) {
        override val route: NavDestination
            get() = startDest

        companion object {
            val DEFAULT = SettingsMerchantAutoConvertGraph(
                Screen.SettingsMerchantAutoConvert(merchantId = "")
            )
        }
    }

    /**
     * This graph starts on Screen.MerchantCreateApiIntegration, while
     * SettingsMerchantApiIntegrationOverviewGraph below starts on
     * Screen.SettingsMerchantApiIntegration. The two are distinct graphs.
     */
    data class SettingsMerchantApiIntegrationGraph(
        val startDest: Screen.MerchantCreateApiIntegration
    ) : RootGraphs(startDest) {
        override val route: NavDestination
            get() = startDest

        companion object {
            val DEFAULT = SettingsMerchantApiIntegrationGraph(
                Screen.MerchantCreateApiIntegration(uuid = "")
            )
        }
    }

    /**
     * DEFAULT uses mode CREATE with every boolean flag false. A caller that needs any of these
     * flags set must build its own Screen.PinCodeCreate and wrap it.
     */
    data class CreatePinCodeGraph(val startDest: Screen.PinCodeCreate) : RootGraphs(startDest) {
        override val route: NavDestination
            get() = startDest

        companion object {
            val DEFAULT = CreatePinCodeGraph(
                Screen.PinCodeCreate(
                    mode = Screen.PinCodeCreate.Mode.CREATE,
                    logoutOnBackNavigation = false,
                    logoutEnabled = false,
                    navigateToSettingsOnSuccess = false,
                    needBiometry = false,
                )
            )
        }
    }

    data class EnterPinCodeGraph(val startDest: Screen.PinCodeEnter) : RootGraphs(startDest) {
        override val route: NavDestination
            get() = startDest

        companion object {
            /**
             * DEFAULT uses mode ENTER with every flag false, so it is no lock screen, asks for no
             * biometrics and belongs to no login flow.
             */
            val DEFAULT = EnterPinCodeGraph(
                Screen.PinCodeEnter(
                    mode = Screen.PinCodeEnter.Mode.ENTER,
                    isLockScreen = false,
                    biometricRequested = false,
                    loginFlow = false
                )
            )
        }
    }

    /**
     * The same equality rule as the other data classes applies. Two overview graphs are equal only
     * when all six screen arguments are equal.
     */
    data class SettingsMerchantApiIntegrationOverviewGraph(
        val startDest: Screen.SettingsMerchantApiIntegration
    ) : RootGraphs(startDest) {
        override val route: NavDestination
            get() = startDest

        companion object {
            /**
             * Every argument is nullable and null in DEFAULT, including merchantId, so the
             * screen has to cope with having no merchant.
             */
            val DEFAULT = SettingsMerchantApiIntegrationOverviewGraph(
                Screen.SettingsMerchantApiIntegration(
                    merchantId = null,
                    merchantName = null,
                    paymentApiKey = null,
                    payoutApiKey = null,
                    webhookUrl = null,
                    projectUrl = null
                )
            )
        }
    }

}
