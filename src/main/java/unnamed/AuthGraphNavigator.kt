package unnamed

import com.belvirel.navigation.RootGraphs
import com.belvirel.navigation.core.Graph

class AuthGraphNavigator : GraphHolder {

    /**
     * dispatch registers every entry into the nav graph in this list order.
     */
    val handlers: List<RouteBase> = mutableListOf(
        AuthRoute(),
        RegisterRoute(),
        ForgotPasswordRoute(),
        ApiWhitelistDestination(),
        RouteScreen(),
        DashboardRoute(),
        AwardsDestination(),
        BalanceReportDestination(),
        ConnectTelegramBotDestination(),
        ConvertNavGraph(),
        CreatePinCodeRoute(),
        CurrencySelectNavGraph(),
        ExchangeRoute(),
        KycNavigationEntry(),
        KycRoute(),
        MerchantStatisticsScreen(),
        MerchantRoute(),
        ProfileRoute(),
        NotificationsRoute(),
        NotificationsSettingsScreen(),
        PayoutRoute(),
        EnterPinCodeGraphRoute(),
        ReferralRoute(),
        PromoCodeNavigation(),
        ReceiveGraphRoute(),
        ScanRoute(),
        SendRoute(),
        MerchantApiIntegrationScreen(),
        MerchantApiKeyScreen(),
        MerchantAutoConvertScreen(),
        MerchantCoinSettingsScreen(),
        SettingsMerchantConfirmDomainScreen(),
        SettingsMerchantRoute(),
        SourceOfRateRoute(),
        StakingFormRoute(),
        SettingsRoute(),
        SupportTicketsDestination(),
        SupportRoute(),
        TradeHistoryRoute(),
        TransactionDetailsRoute(),
        TransactionHistoryNavGraph(),
        TransferRoute(),
        TwoFaGraphDestination(),
        UserRoute(),
        VerificationRoute(),
        WebViewDestination(),
        WithdrawRoute(),
    )

    /**
     * The starting graph is RootGraphs.AuthorizationGraph.
     */
    val graphState: ColorState = MutableStates.create(
        RootGraphs.AuthorizationGraph,
        Dispatcher3.DEFAULT,
    )

    override fun setGraph(graph: Graph) {
        // Any Graph is accepted here, but getGraph casts the stored value to NavDestination2.
        graphState.value = graph
    }

    override fun getGraph(): NavDestination2 {
        return graphState.value as NavDestination2
    }

    override fun dispatch(
        navGraph: NavGraph,
        router: NavRouter,
    ) {
        for (handler in handlers) {
            // The route each handler registers is cast to RouteBase. Its graph, default scope,
            // initial state and built handler are all passed to createGraphNavigation.
            val registration = handler.registration
            val style = RouteStyle.DEFAULT
            ArrayList<Any?>()
            val route = registration.route as RouteBase
            GraphNavigator.createGraphNavigation(
                navGraph,
                route.graph,
                this,
                router,
                route.getDefaultScope(),
                route.initialState,
                route.buildHandler(),
            )
        }
    }
}
