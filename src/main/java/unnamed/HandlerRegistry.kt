package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Read-only lookup from a class to the entry built for it. Keys are matched by exact KClass, so a
 * subclass finds nothing unless it has its own entry. The same entry type is reused under several
 * keys with different numbers. Each key still gets its own entry, and changing one number affects
 * only that key.
 */
object HandlerRegistry {
    /**
     * Every entry is built once, when the object is first accessed, not on lookup. mapOf keeps
     * only the last pair for a repeated key, with no error. So a key added twice silently replaces
     * the earlier entry. Iteration follows the order written here.
     */
    val handlers = mapOf(
        SettingsAccountDeletingSink::class to { router: NavRouter -> SettingsAccountDeletingRoute(router, Screen.SettingsAccountDeleting::class, false) },
        ChangePasswordNavigation::class to { router: NavRouter -> ChangePasswordRoute(router, Screen.SecurityPassword::class, false) },
        SettingsAccountView::class to { router: NavRouter -> SettingsAccountPresenter(router, Screen.SettingsAccount::class, false) },
        SecuritySessionsListener::class to SecuritySessionsListenerFactory(7),
        AddCoinRequestHandler::class to { router: NavRouter -> AddCoinRequestForm(router, Screen.AddCoinRequest::class, false) },
        NavigationDestination::class to Arguments5(5),
        SecurityAddWhitelistAddressObserver::class to SecurityWhitelistFactory(6),
        ApiWhitelistView::class to { router: NavRouter -> ApiWhitelistPresenter(router, Screen.ApiWhitelist::class, false) },
        AddressWhitelistView::class to { router: NavRouter -> AddressWhitelistPresenter(router, Screen.AddressWhitelist::class, false) },
        AssetsScreenNavigator::class to SettingsGraphFactory(7),
        AuthorizationNavigator::class to { router: NavRouter -> AuthorizationDestination(router, Screen.Authorization::class, false) },
        AutoWithdrawalNavigator::class to { router: NavRouter -> AutoWithdrawalDetailsPresenter(router, Screen.AutoWithdrawalDetails::class, false) },
        AwardsNavigator::class to { router: NavRouter -> AwardsScreenHolder(router, Screen.Awards::class, false) },
        BalanceReportRouter::class to { router: NavRouter -> BalanceReportScreen(router, Screen.BalanceReport::class, false) },
        MerchantBrandChangingHandler::class to { router: NavRouter -> MerchantBrandChangingNavigator(router, Screen.MerchantBrandChanging::class, false) },
        SettingsNavigator::class to ConfigSuccessMapper(7),
        ConnectTelegramRoute::class to { router: NavRouter -> ConnectTelegramDestination(router, Screen.ConnectTelegram::class, false) },
        ConvertDetailsNavigator::class to { router: NavRouter -> ConvertDetailsHolder(router, Screen.ConvertDetails::class, false) },
        ConvertHistoryNavigation::class to { router: NavRouter -> ConvertHistoryHolder(router, Screen.ConvertHistory::class, false) },
        ConvertNavigation::class to { router: NavRouter -> ConvertHolder(router, Screen.Convert::class, false) },
        PinCodeCreateCallback2::class to { router: NavRouter -> CreateNewPasswordNavigation(router, Screen.CreateNewPassword::class, false) },
        SupportNewTicketCallback::class to CardFactory(8),
        CurrenciesNavigator::class to { router: NavRouter -> CurrenciesViewModelFactory(router, Screen.Currencies::class, false) },
        WithdrawalScreenSource::class to { router: NavRouter -> DevOptionsDestination(router, Screen.DevOptions::class, false) },
        EmailPhoneScreen::class to FieldFactory(5),
        SecurityEnableTwoFaNavigation::class to ListItemFactory(6),
        TwoFactorSettingsNavigator::class to { router: NavRouter -> TwoFactorSettingsPresenter(router, Screen.SecurityTwoFa::class, false) },
        ListParams::class to BottomSheetFactory(7),
        GenerateAddressNavigator::class to AddressFactory(9),
        ScreenNavigator2::class to { router: NavRouter -> HeaderScreenState(router, Screen.Header::class, false) },
        HubRouter::class to { router: NavRouter -> HubScreenComponent(router, Screen.Hub::class, false) },
        KycStopperRoute::class to KycFactory(5),
        SettingsKycVerificationView::class to { router: NavRouter -> KycVerificationScreenHolder(router, Screen.SettingsKycVerification::class, false) },
        LanguageDisplayCallback::class to { router: NavRouter -> LanguageDisplayRoute(router, Screen.LanguageDisplay::class, false) },
        LanguageMenuView::class to { router: NavRouter -> LanguageMenuPresenter(router, Screen.LanguageMenu::class, false) },
        ApiIntegrationNavigator::class to ApiFactory(4),
        MerchantDomainConfirmCallback::class to { router: NavRouter -> MerchantApiIntegrationRoute(router, Screen.MerchantCreateApiIntegration::class, false) },
        MerchantNavigation::class to MerchantFactory(7),
        CoinParamsScreenConfig::class to { router: NavRouter -> MerchantCurrencyParamsRoute(router, Screen.MerchantCurrencyParams::class, false) },
        MerchantsNavigator::class to { router: NavRouter -> MerchantsNavigator2(router, Screen.Merchants::class, false) },
        NotificationsRoute2::class to { router: NavRouter -> NotificationsDestination(router, Screen.Notifications::class, false) },
        OnboardingView::class to { router: NavRouter -> OnboardingNavigator(router, Screen.Onboarding::class, false) },
        LoaderNavigator::class to { router: NavRouter -> RootScreenNavigator(router, Screen.Loader::class, false) },
        OverviewNavigator::class to NavigationInvoker(6),
        PaymentByLinkNavigator::class to { router: NavRouter -> PaymentByLinkRouter(router, Screen.PaymentByLink::class, false) },
        ScreenNavigator::class to { router: NavRouter -> PaymentHistoryNavigator(router, Screen.PaymentHistory::class, false) },
        PayoutNavigator::class to { router: NavRouter -> PayoutApiHolder(router, Screen.PayoutApi::class, false) },
        PersonalNavigator::class to ScreenFactory(6),
        BusinessNavigator::class to { router: NavRouter -> BusinessScreenState(router, Screen.Business::class, false) },
        PinCodeCreateCallback::class to { router: NavRouter -> PinCodeCreateHandler(router, Screen.PinCodeCreate::class, false) },
        PinCodeRouter::class to CardFactory(9),
        MerchantBrandPreviewRoute::class to { router: NavRouter -> MerchantBrandPreviewDestination(router, Screen.MerchantBrandPreview::class, false) },
        SettingsPromoCodeNavigator::class to { router: NavRouter -> SettingsPromoCodeDestination(router, Screen.SettingsPromoCode::class, false) },
        ReceiveScreenContract::class to SecuritySessionsListenerFactory(8),
        ReferralProgramSink::class to BottomSheetFactory(8),
        ResetPasswordRouter::class to { router: NavRouter -> ResetPasswordScreenState(router, Screen.ResetPassword::class, false) },
        SecureWalletsScreen::class to { router: NavRouter -> SecureWalletsScreen2(router, Screen.SecureWallets::class, false) },
        SecurityScreenNavigator::class to KycFactory(6),
        SourceOfRateRouter::class to WalletFactory(5),
        SignInNavigation::class to { router: NavRouter -> SignInNavigator(router, Screen.SignIn::class, false) },
        SpotCoreNavigator::class to { router: NavRouter -> SpotNavigationScreen(router, Screen.Spot::class, false) },
        MarketsNavigationListener::class to { router: NavRouter -> MarketsScreenReceiver(router, Screen.Markets::class, false) },
        StakedListView::class to ApiFactory(5),
        StakingFormNavigator::class to { router: NavRouter -> StakingFormDestination(router, Screen.StakingForm::class, false) },
        StakingView::class to { router: NavRouter -> StakingNavigator(router, Screen.Staking::class, false) },
        RowParams::class to MerchantFactory(8),
        SupportChatNavigation::class to NavArgsBuilder(7),
        SupportScreenView::class to Arguments(7),
        SupportNavigator::class to Arguments2(5),
        AwardsTaskDetailsCallback::class to { router: NavRouter -> AwardsTaskDetailsHandler(router, Screen.AwardsTaskDetails::class, false) },
        ThemeNavigator::class to { router: NavRouter -> ThemeRoute(router, Screen.Theme::class, false) },
        TimeZoneAndLanguageSettingsScreen::class to { router: NavRouter -> TimeZoneAndLanguageSettingsPresenter(router, Screen.TimeZoneAndLanguageSettings::class, false) },
        TradeHistoryRoute::class to { router: NavRouter -> TradeHistoryHandler(router, Screen.TradeHistory::class, false) },
        TradingOverviewNavigator::class to { router: NavRouter -> TradingOverviewPresenter(router, Screen.TradingOverview::class, false) },
        HistoryNavigator::class to Arguments2(3),
        TransferNavigator::class to { router: NavRouter -> TransferSuccessSubscriber(router, Screen.Transfer::class, false) },
        WithdrawalNavigator::class to SecurityWhitelistFactory(5),
        WithdrawalScreenNavigator::class to AddressFactory(10),
        WithdrawalListener::class to PromoFactory(8),
        WithdrawalSummaryObserver::class to { router: NavRouter -> WithdrawalSummaryPresenter(router, Screen.WithdrawalSummary::class, false) },
    )
}
