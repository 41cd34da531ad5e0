// Entries of unnamed/HandlerRegistry.kt (the navigator bindings, HandlerRegistry.handlers) whose
// key or built class is not in the build yet. Not compiled.
// Each entry goes back into HandlerRegistry.handlers, unchanged, when its key and the class it
// builds (a presenter, or a factory class such as Arguments2/SecuritySessionsListenerFactory)
// come into the build. The map iterates in the order written, so an entry goes back at its place:
// the lines "// in source: Key" mark the entries that stayed in HandlerRegistry, in the original
// order. A missing key or factory class here is named nowhere else in this version yet.

// ---- HandlerRegistry.handlers = mapOf(
// in source: SettingsAccountDeletingSink
// in source: SettingsAccountView
// in source: SecuritySessionsListener
// in source: AddCoinRequestHandler
// in source: AutoWithdrawalAddressNavigation
// in source: NavigationDestination
// in source: SecurityAddWhitelistAddressObserver
// in source: DetailsActions
// in source: ApiWhitelistView
// in source: AddressWhitelistView
        SecurityConfirmation::class to Arguments4(6),
// in source: AssetsScreenNavigator
// in source: AuthorizationNavigator
// in source: AutoWithdrawalNavigator
// in source: WithdrawalSettingsArgs
// in source: AwardsNavigator
// in source: BalanceReportRouter
// in source: MerchantBrandChangingHandler
        CoinSelectionNavigator::class to NavigationInvoker(5),
// in source: SettingsNavigator
        NotificationsNavigator::class to Arguments5(4),
// in source: ConnectTelegramRoute
// in source: ConvertDetailsNavigator
// in source: ConvertHistoryNavigation
// in source: ConvertNavigation
// in source: CountryRegionPicker
// in source: CreateNewPasswordNavigator
// in source: SupportNewTicketCallback
// in source: CurrenciesNavigator
// in source: WithdrawalScreenSource
// in source: EmailPhoneScreen
// in source: SecurityEnableTwoFaNavigation
// in source: ListParams
// in source: GenerateAddressNavigator
// in source: ScreenNavigator2
// in source: HubRouter
// in source: KycStopperRoute
// in source: SettingsKycVerificationView
// in source: LanguageDisplayCallback
// in source: LanguageMenuView
// in source: LanguageNotificationObserver
        LegalDocumentsNavigator::class to LegalFactory(5),
        PromoNavigator::class to PromoFactory(7),
// in source: ApiIntegrationNavigator
        ProfileNavigator::class to BalanceReportContentBuilder(7),
        ConfirmCancelCallback::class to BusinessGraphFactory(7),
// in source: MerchantDomainConfirmCallback
// in source: MerchantNavigation
// in source: AutoConvertSettingsNavigator
// in source: CoinParamsScreenConfig
// in source: MerchantSettingsRouter
// in source: MerchantStatisticsNavigator
// in source: MerchantsNavigator
        MerchantsListNavigator::class to BatchSuccessMapper(5),
        MerchantsSearchNavigator::class to BatchErrorMapper(4),
// in source: NotificationsEnableRoute
// in source: NotificationsRoute2
// in source: OnboardingView
// in source: LoaderNavigator
// in source: OverviewNavigator
// in source: NavigationCallbacks
// in source: PaymentAccuracyListener
// in source: PaymentByLinkNavigator
// in source: PaymentByLinkQrCodeCallbacks
// in source: ScreenNavigator
// in source: PayoutNavigator
// in source: PersonalNavigator
// in source: PinCodeCreateCallback
// in source: PinCodeRouter
// in source: MerchantBrandPreviewRoute
// in source: SettingsPromoCodeNavigator
// in source: ReadyToScanQrCodeHandler
// in source: ReceiveScreenContract
        ReceiveNavigator::class to ListItemFactory(7),
// in source: ReferralProgramSink
// in source: ResetPasswordRouter
// in source: SecureWalletsScreen
// in source: SecurityScreenNavigator
// in source: SourceOfRateRouter
// in source: SignInNavigation
        StatementRouter::class to ReceiveFactory(6),
        StakedEventListener::class to NotificationFactory(8),
// in source: StakedListView
// in source: StakedCoinDetailsListener
// in source: StakingFormNavigator
// in source: StakingView
// in source: RowParams
// in source: ConfirmDomainSuccessHandler
// in source: SupportChatNavigation
// in source: SupportScreenView
// in source: SupportNavigator
// in source: AwardsTaskDetailsCallback
        TasksNavigator::class to MerchantFactory(6),
// in source: TimeZoneAndLanguageSettingsScreen
// in source: TradeHistoryRoute
// in source: TradingOverviewNavigator
        TransactionsRouter::class to Arguments(5),
// in source: HistoryNavigator
// in source: TransferNavigator
// in source: TransferSuccessCallback
// in source: WithdrawalNavigator
// in source: WithdrawalRouter
// in source: UnlockTransactionNavigator
        WithdrawalSummaryRouter::class to BookingErrorMapper(6),
// in source: WebhookLogsNavigation
// in source: WithdrawalScreenNavigator
// in source: WithdrawalListener
// in source: WithdrawalSummaryObserver
// ---- )
