@file:JvmName("ScreenComposables2")

package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass
import unnamed.SubmitSuccessScreens.NavigateBackButton

/* Navigation graph destinations; each one resolves its screen navigator from the registered bindings. */

/**
 * Registers [screen]'s destination, named by its class, on this entry point's graph builder with the
 * entry point's transitions; the destination shows [content].
 */
private fun ScreenEntryPoint.composableScreen(
    screen: KClass<out Screen>,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    val transitions = animation
    val composableName = screen.qualifiedName!!
    addScreen(composableName)
    navGraphBuilder.composable(
        composableName,
        enterTransition = transitions.enterTransition,
        exitTransition = transitions.exitTransition,
        popEnterTransition = transitions.popEnterTransition,
        popExitTransition = transitions.popExitTransition,
        sizeTransform = transitions.sizeTransform,
        content = content,
    )
}

public fun showAddressWhitelistScreen(context: ScreenEntryPoint) {
    // Only registers this destination on context.navGraphBuilder. No navigator is resolved here,
    // so a missing binding fails when the destination is first composed, not while the graph is
    // built.
    val transitions = context.animation
    // The destination name comes from the Screen class, but the navigator below is looked up by
    // another type, so both bindings must be kept in step when either is renamed.
    val composableName = Screen.AddressWhitelist::class.qualifiedName!!
    context.addScreen(composableName)
    context.navGraphBuilder.composable(
        composableName,
        enterTransition = transitions.enterTransition,
        exitTransition = transitions.exitTransition,
        popEnterTransition = transitions.popEnterTransition,
        popExitTransition = transitions.popExitTransition,
        sizeTransform = transitions.sizeTransform,
    ) {
        // Without keys, remember runs the lookup once while this destination stays in
        // composition. Recomposition neither re-reads the map nor calls the factory again; a
        // new instance is built only when the destination re-enters composition.
        val navigator = remember { navigatorFor<AddressWhitelistView>(context.router) }

        // The screen always receives a non-null navigator, because a missing one throws before
        // this line.
        WhitelistScreen(navigator)
        // Each destination composes its own DialogHost after its screen, so dialogs from
        // context.router.dialogHostController are hosted only while one of these destinations
        // is composed.
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.SecurityAddWhitelistAddress is rendered by AddAddressScreen with the
 * SecurityAddWhitelistAddressObserver binding; the wallet list and the code confirmation its view
 * model asks for open in the navigator's dialog host.
 */
public fun showSecurityAddWhitelistAddressScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.SecurityAddWhitelistAddress::class) {
        val navigator = remember { navigatorFor<SecurityAddWhitelistAddressObserver>(context.router) }

        AddAddressScreen(navigator)
        val dialog = hiltViewModel<AutoWithdrawalViewModel>().dialogs.collectAsState().value
        LaunchedEffect(dialog) { dialog?.let(navigator::handleEffect) }
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Same pattern as showAddressWhitelistScreen. Screen.ApiWhitelist is served by the
 * ApiWhitelistView binding and rendered by ApiWhiteListScreen.
 */
public fun showApiWhitelistScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.ApiWhitelist::class) {
        val navigator = remember { navigatorFor<ApiWhitelistView>(context.router) }

        ApiWhiteListScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.AutoWithdrawalWhitelist takes its navigator from the WithdrawalSettingsArgs binding, not
 * from a type named after the screen, and renders WithdrawalSettingsScreen.
 */
public fun showAutoWithdrawalWhitelistScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.AutoWithdrawalWhitelist::class) {
        val navigator = remember { navigatorFor<WithdrawalSettingsArgs>(context.router) }

        WithdrawalSettingsScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.AddEditAddressAutoWithdrawal is rendered by AutoWithdrawalScreen with the
 * AutoWithdrawalAddressNavigation binding; the wallet list its view model asks for opens in the
 * navigator's dialog host.
 */
public fun showAddEditAddressAutoWithdrawalScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.AddEditAddressAutoWithdrawal::class) {
        val navigator = remember { navigatorFor<AutoWithdrawalAddressNavigation>(context.router) }

        AutoWithdrawalScreen(navigator)
        val dialog = hiltViewModel<AddEditAddressAutoWithdrawalViewModel>().dialogs.collectAsState().value
        LaunchedEffect(dialog) { dialog?.let(navigator::handleEffect) }
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.Assets (the start of the shared assets graph) is rendered by AssetsRoute with the
 * AssetsScreenNavigator binding.
 */
public fun showAssetsScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.Assets::class) {
        val navigator = remember { navigatorFor<AssetsScreenNavigator>(context.router) }

        AssetsRoute(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.TradingOverview (the start of the shared trade graph) is rendered by TradeHistoryScreen
 * with the TradingOverviewNavigator binding.
 */
public fun showTradingOverviewScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.TradingOverview::class) {
        val navigator = remember { navigatorFor<TradingOverviewNavigator>(context.router) }

        TradeHistoryScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.AddIpWhitelist is rendered by IpAddressScreen with the NavigationDestination binding; the
 * code confirmation its view model asks for opens in the navigator's dialog host.
 */
public fun showAddIpWhitelistScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.AddIpWhitelist::class) {
        val navigator = remember { navigatorFor<NavigationDestination>(context.router) }

        IpAddressScreen(navigator)
        val confirmation = hiltViewModel<AddIpAddressViewModel>().confirmations.collectAsState().value
        LaunchedEffect(confirmation) { confirmation?.let(navigator::handleEffect) }
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.MerchantDetails looks up MerchantNavigation, not a details-specific type. A factory
 * returning anything else fails the as? check and throws.
 */
public fun showMerchantDetailsScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.MerchantDetails::class) {
        val navigator = remember { navigatorFor<MerchantNavigation>(context.router) }

        MerchantDetailRoute(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.MerchantCommission is rendered by MerchantCommissionRoute with the MerchantCommissionArgs
 * binding.
 */
public fun showMerchantCommissionScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.MerchantCommission::class) {
        val navigator = remember { navigatorFor<MerchantCommissionArgs>(context.router) }

        MerchantCommissionRoute(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.PaymentHistory is rendered by NavigatorScreenContent(0): PaymentsHistoryRoute with the
 * ScreenNavigator binding.
 */
public fun showPaymentHistoryScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.PaymentHistory::class) {
        NavigatorScreenContent(0, context).render(this, it)
    }
}

/**
 * Screen.Merchants uses MerchantsNavigator, which is a different key from the MerchantNavigation
 * used by showMerchantDetailsScreen.
 */
public fun showMerchantsScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.Merchants::class) {
        val navigator = remember { navigatorFor<MerchantsNavigator>(context.router) }

        MerchantsRoute(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.MerchantSettings is rendered by MerchantSettingsScreen with the MerchantSettingsRouter
 * binding.
 */
public fun showMerchantSettingsScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.MerchantSettings::class) {
        val navigator = remember { navigatorFor<MerchantSettingsRouter>(context.router) }

        MerchantSettingsScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.MerchantBrandChanging is rendered by BrandChangingRoute with the MerchantBrandChangingHandler
 * binding (ComposableDispatcher2(1) in source).
 */
public fun showMerchantBrandChangingScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.MerchantBrandChanging::class) {
        val navigator = remember { navigatorFor<MerchantBrandChangingHandler>(context.router) }

        BrandChangingRoute(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.PaymentByLink is rendered by PaymentByLinkScreen with the PaymentByLinkNavigator binding.
 */
public fun showPaymentByLinkScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.PaymentByLink::class) {
        val navigator = remember { navigatorFor<PaymentByLinkNavigator>(context.router) }

        PaymentByLinkScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.PayoutApi renders ApiKeyScreen with the PayoutNavigator binding, so the screen's name
 * does not match the destination.
 */
public fun showPayoutApiScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.PayoutApi::class) {
        val navigator = remember { navigatorFor<PayoutNavigator>(context.router) }

        ApiKeyScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.Staking (the start of the shared staking overview graph) is rendered by MyHoldingsScreen
 * with the StakingView binding, whose navigator is a StakingNavigator.
 */
public fun showStakingScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.Staking::class) {
        val navigator = remember {
            val router = HandlerRegistry.handlers
            val entry = router[StakingView::class]
            val navigator = entry?.invoke(context.router) as? StakingNavigator
            navigator ?: error("No ScreenNavigator binding found for class: ${StakingView::class.simpleName}")
        }

        MyHoldingsScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.StakingOffers (the overview's "View all" offers, on the shared staking overview graph) is
 * rendered by OffersScreen with the RowParams binding, whose navigator is a StakingOffersHandler.
 */
public fun showStakingOffersScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.StakingOffers::class) {
        val navigator = remember { navigatorFor<RowParams>(context.router) }

        OffersScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.StakedList (the overview's staked-coins card, on the shared staking overview graph) is
 * rendered by StakedListScreen with the StakedListView binding, whose navigator is a StakedListRouter.
 */
public fun showStakedListScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.StakedList::class) {
        val navigator = remember { navigatorFor<StakedListView>(context.router) }

        StakedListScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.StakedCoinInfo (a coin of the staked list, on the shared staking overview graph) is
 * rendered by ScreenContentLambda3's kind 1: StakingScreen with the StakedCoinDetailsView binding.
 */
public fun showStakedCoinInfoScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.StakedCoinInfo::class) { ScreenContentLambda3(context, 1)(this, it) }
}

/**
 * Screen.StakedCoinDetails (a row of a staked coin's history, on the shared staking overview graph)
 * is rendered by StakingScreenKt's StakingScreen with the StakedCoinDetailsListener binding.
 */
public fun showStakedCoinDetailsScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.StakedCoinDetails::class) {
        val navigator = remember { navigatorFor<StakedCoinDetailsListener>(context.router) }

        StakingScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.Personal (the start of the shared personal graph) is rendered by PersonalRoute with the
 * PersonalNavigator binding.
 */
public fun showPersonalScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.Personal::class) {
        val navigator = remember { navigatorFor<PersonalNavigator>(context.router) }

        PersonalRoute(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.Business (the start of the shared business graph) is rendered by screenContent's kind 0:
 * BusinessRoute with the BusinessNavigator binding.
 */
public fun showBusinessScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.Business::class, screenContent(context, 0))
}

/**
 * Screen.ConfirmDomainSuccess composes only NavigateBackButton and the DialogHost, using the
 * ConfirmDomainSuccessHandler binding.
 */
public fun showConfirmDomainSuccessScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.ConfirmDomainSuccess::class) {
        val navigator = remember { navigatorFor<ConfirmDomainSuccessHandler>(context.router) }

        NavigateBackButton(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.Support is rendered by SupportScreen with the SupportScreenView binding.
 */
public fun showSupportScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.Support::class) {
        val navigator = remember { navigatorFor<SupportScreenView>(context.router) }

        SupportScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.SupportTickets uses SupportNavigator, which is a separate key from SupportScreenView used
 * by showSupportScreen.
 */
public fun showSupportTicketsScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.SupportTickets::class) {
        val navigator = remember { navigatorFor<SupportNavigator>(context.router) }

        SupportTicketsRoute(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.TransactionsHistory (the root and the shared transaction history graphs) is rendered by
 * TransactionsHistoryScreen with the HistoryNavigator binding.
 */
public fun showTransactionsHistoryScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.TransactionsHistory::class) {
        val navigator = remember { navigatorFor<HistoryNavigator>(context.router) }

        TransactionsHistoryScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.Header, the settings page that starts the shared settings graph, is rendered by
 * SettingsScreen with the ScreenNavigator2 binding.
 */
public fun showHeaderScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.Header::class) {
        val navigator = remember { navigatorFor<ScreenNavigator2>(context.router) }

        SettingsScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.BusinessSettings, the business settings menu of the settings graph, is rendered by
 * ApiSettingsScreen with the SettingsNavigator binding.
 */
public fun showBusinessSettingsScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.BusinessSettings::class) {
        val navigator = remember { navigatorFor<SettingsNavigator>(context.router) }

        ApiSettingsScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.SettingsSecurity is rendered by SecurityScreen with the SecurityScreenNavigator binding.
 */
public fun showSettingsSecurityScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.SettingsSecurity::class) {
        val navigator = remember { navigatorFor<SecurityScreenNavigator>(context.router) }

        SecurityScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.Theme is rendered by ThemeSettingsScreen with the ThemeNavigator binding.
 */
public fun showThemeScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.Theme::class) {
        val navigator = remember { navigatorFor<ThemeNavigator>(context.router) }

        ThemeSettingsScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.LanguageMenu is rendered by LanguageMenuScreen with the LanguageMenuView binding.
 */
public fun showLanguageMenuScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.LanguageMenu::class) {
        val navigator = remember { navigatorFor<LanguageMenuView>(context.router) }

        LanguageMenuScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.LanguageDisplay is rendered by LanguageScreen with the LanguageDisplayCallback binding.
 */
public fun showLanguageDisplayScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.LanguageDisplay::class) {
        val navigator = remember { navigatorFor<LanguageDisplayCallback>(context.router) }

        LanguageScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.LanguageNotification is rendered by LanguageNotificationScreen with the LanguageNotificationObserver binding.
 */
public fun showLanguageNotificationScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.LanguageNotification::class) {
        val navigator = remember { navigatorFor<LanguageNotificationObserver>(context.router) }

        LanguageNotificationScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.SettingsAccount is rendered by AccountRoute with the SettingsAccountView binding.
 */
public fun showSettingsAccountScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.SettingsAccount::class) {
        val navigator = remember { navigatorFor<SettingsAccountView>(context.router) }

        AccountRoute(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.SettingsSecurityActiveSessions is rendered by SessionsScreen with the
 * SecuritySessionsListener binding (NavigationScreenRenderer's first kind).
 */
public fun showActiveSessionsScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.SettingsSecurityActiveSessions::class) { NavigationScreenRenderer(context, 0)(this, it) }
}

/**
 * Screen.SettingsAccountDeleting is rendered by PasswordScreen with the
 * SettingsAccountDeletingSink binding.
 */
public fun showSettingsAccountDeletingScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.SettingsAccountDeleting::class) {
        val navigator = remember { navigatorFor<SettingsAccountDeletingSink>(context.router) }

        PasswordScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.SecurityPassword is rendered by ChangePasswordScreen with the ChangePasswordNavigation
 * binding.
 */
public fun showSecurityPasswordScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.SecurityPassword::class) {
        val navigator = remember { navigatorFor<ChangePasswordNavigation>(context.router) }

        ChangePasswordScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.Authorization (the linked accounts) is rendered by SettingsScreens.AuthorizationScreen with
 * the AuthorizationNavigator binding.
 */
public fun showAuthorizationScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.Authorization::class) {
        val navigator = remember { navigatorFor<AuthorizationNavigator>(context.router) }

        SettingsScreens.AuthorizationScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.EmailPhone (adding or changing the e-mail or phone) is rendered by InputScreenKt.showScreen
 * with the EmailPhoneScreen binding.
 */
public fun showEmailPhoneScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.EmailPhone::class) {
        val navigator = remember { navigatorFor<EmailPhoneScreen>(context.router) }

        showScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.CountryRegion (the country / region of residence) is rendered by CountryRegionScreen with
 * the CountryRegionPicker binding.
 */
public fun showCountryRegionScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.CountryRegion::class) {
        val navigator = remember { navigatorFor<CountryRegionPicker>(context.router) }

        CountryRegionScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.SecurityTwoFa is rendered by TwoFactorSettingsScreen with the TwoFactorSettingsNavigator
 * binding.
 */
public fun showSecurityTwoFaScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.SecurityTwoFa::class) {
        val navigator = remember { navigatorFor<TwoFactorSettingsNavigator>(context.router) }

        TwoFactorSettingsScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.SecurityEnableTwoFa needs a SecurityEnableTwoFaNavigation binding. Without one, the first
 * composition throws.
 */
public fun showSecurityEnableTwoFaScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.SecurityEnableTwoFa::class) {
        val navigator = remember { navigatorFor<SecurityEnableTwoFaNavigation>(context.router) }

        TwoFactorAuthScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.NotificationsEnable is rendered by NotificationsEnableScreen with the
 * NotificationsEnableRoute binding.
 */
public fun showNotificationsEnableScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.NotificationsEnable::class) {
        val navigator = remember { navigatorFor<NotificationsEnableRoute>(context.router) }

        NotificationsEnableScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.ConnectTelegram (a notification bot's card) is rendered by ConnectTelegramScreen with the
 * ConnectTelegramRoute binding.
 */
public fun showConnectTelegramScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.ConnectTelegram::class) {
        val navigator = remember { navigatorFor<ConnectTelegramRoute>(context.router) }

        ConnectTelegramScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.SettingsNotifications is rendered by NotificationSettingsRoute with the
 * SettingsNotificationsContract binding.
 */
public fun showSettingsNotificationsScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.SettingsNotifications::class) {
        val navigator = remember { navigatorFor<SettingsNotificationsContract>(context.router) }

        NotificationSettingsRoute(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.TransactionDetails is rendered by detailsScreenContent: DetailsScreen with the
 * TransactionDetailsNavigation binding. As with the other destinations, a missing binding throws on
 * first composition.
 */
public fun showTransactionDetailsScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.TransactionDetails::class, detailsScreenContent(context))
}

/**
 * Screen.UnlockTransaction is rendered by UnlockTransactionScreen with the UnlockTransactionNavigator
 * binding (ScreenContentRenderer's second kind). A missing binding throws on first composition.
 */
public fun showUnlockTransactionScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.UnlockTransaction::class) {
        val navigator = remember { navigatorFor<UnlockTransactionNavigator>(context.router) }

        UnlockTransactionScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.WithdrawalResult is rendered by WithdrawalResultScreen with the WithdrawalListener
 * binding. As with the other destinations, a missing binding throws on first composition.
 */
public fun showWithdrawalResultScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.WithdrawalResult::class) {
        val navigator = remember { navigatorFor<WithdrawalListener>(context.router) }

        WithdrawalResultScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.AddressWhitelistDetails (a whitelisted address, opened from the whitelist) is rendered by
 * NavigationScreenContent's address details, which takes the DetailsActions binding.
 */
public fun showAddressWhitelistDetailsScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.AddressWhitelistDetails::class) { NavigationScreenContent(context, 0)(this, it) }
}

/**
 * Screen.AutoWithdrawalDetails (a payout task, opened from the auto-withdrawal list) is rendered by
 * AutoWithdrawalDetailsRoute with the AutoWithdrawalNavigator binding.
 */
public fun showAutoWithdrawalDetailsScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.AutoWithdrawalDetails::class) {
        val navigator = remember { navigatorFor<AutoWithdrawalNavigator>(context.router) }

        AutoWithdrawalDetailsRoute(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.P2P (the P2P hub, the start of the shared P2P graph) is rendered by TradeScreen with the
 * NavigationCallbacks binding (P2PNavigator).
 */
public fun showP2PScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.P2P::class) {
        val navigator = remember { navigatorFor<NavigationCallbacks>(context.router) }

        TradeScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.WebView (the in-app browser, the start of RootGraphs.WebViewGraph) is rendered by
 * WebViewScreen with the WebViewNavigator binding.
 */
public fun showWebViewScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.WebView::class) {
        val navigator = remember { navigatorFor<WebViewNavigator>(context.router) }

        WebViewScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.MerchantConfirmDomain is rendered by MerchantConfirmDomainRoute with the
 * MerchantConfirmDomainComponent binding.
 */
public fun showMerchantConfirmDomainScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.MerchantConfirmDomain::class) {
        val navigator = remember { navigatorFor<MerchantConfirmDomainComponent>(context.router) }

        MerchantConfirmDomainRoute(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.MerchantCreateApiIntegration (the form that creates a merchant's project) is rendered by
 * MerchantCreateApiIntegrationRoute with the MerchantDomainConfirmCallback binding.
 */
public fun showMerchantCreateApiIntegrationScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.MerchantCreateApiIntegration::class) {
        val navigator = remember { navigatorFor<MerchantDomainConfirmCallback>(context.router) }

        MerchantCreateApiIntegrationRoute(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.SettingsMerchantApiIntegration is rendered by ApiIntegrationScreen with the
 * ApiIntegrationNavigator binding.
 */
public fun showSettingsMerchantApiIntegrationScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.SettingsMerchantApiIntegration::class) {
        val navigator = remember { navigatorFor<ApiIntegrationNavigator>(context.router) }

        ApiIntegrationScreen(navigator)
        DialogHost(context.router.dialogHostController)
    }
}

/**
 * Screen.SecureWallets (the trusted addresses, opened from the security page) is rendered by
 * ScreenContentLambda's whitelist route, which takes the SecureWalletsScreen binding.
 */
public fun showSecureWalletsScreen(context: ScreenEntryPoint) {
    context.composableScreen(Screen.SecureWallets::class) { ScreenContentLambda(context, 1)(this, it) }
}
