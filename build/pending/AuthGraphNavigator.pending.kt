// Entries of unnamed/AuthGraphNavigator.kt (the root graph list, AuthGraphNavigator.handlers) whose
// route class is not in the build yet. Not compiled.
// Each entry goes back into AuthGraphNavigator.handlers, unchanged, when its route class comes
// into the build (mostly waiting for the content class or the show...Screen function it calls).
// registerGraph registers the graphs in list order, so an entry goes back at its place: the lines
// "// in source: Route" mark the entries that stayed in AuthGraphNavigator, in the original order.

// ---- AuthGraphNavigator.handlers = mutableListOf(
// in source: AuthRoute
// in source: RegisterRoute
// in source: ForgotPasswordRoute
// in source: ApiWhitelistDestination
// in source: RouteScreen
// in source: DashboardRoute
// in source: AwardsDestination
// in source: BalanceReportDestination
// in source: ConnectTelegramBotDestination
// in source: ConvertNavGraph
// in source: CreatePinCodeRoute
// in source: CurrencySelectNavGraph
// in source: ExchangeRoute
// in source: KycNavigationEntry
// in source: KycRoute
// in source: MerchantStatisticsScreen
// in source: MerchantRoute
// in source: ProfileRoute
// in source: NotificationsRoute
// in source: NotificationsSettingsScreen
// in source: PayoutRoute
// in source: EnterPinCodeGraphRoute
// in source: ReferralRoute
// in source: ResetPasswordGraphRoute
// in source: PromoCodeNavigation
// in source: ReceiveGraphRoute
// in source: ScanRoute
// in source: SendRoute
// in source: MerchantApiIntegrationScreen
// in source: MerchantApiKeyScreen
// in source: MerchantAutoConvertScreen
// in source: MerchantCoinSettingsScreen
// in source: SettingsMerchantConfirmDomainScreen
// in source: SettingsMerchantRoute
// in source: SourceOfRateRoute
// in source: SignInRoute
// in source: StakingFormRoute
// in source: SettingsRoute
// in source: SupportTicketsDestination
// in source: SupportRoute
// in source: TradeHistoryGraphRoute
// in source: TransactionDetailsRoute
// in source: TransactionHistoryNavGraph
// in source: TransferRoute
// in source: TwoFaGraphDestination
// in source: UserRoute
// in source: VerificationRoute
// in source: WebViewDestination
// in source: WithdrawRoute
// ---- )
