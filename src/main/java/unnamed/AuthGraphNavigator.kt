/*
 * Registers a fixed set of route objects into a navigation graph and keeps the start graph in
 * Compose state. registerGraph walks handlers in list order and passes each one's graph, default
 * scope, initial state and built handler to GraphNavigator.createGraphNavigation, together with
 * this holder and the router. setStartDest and startDest write and read the same MutableState,
 * which starts at RootGraphs.AuthorizationGraph, so readers in composition see each change.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.navigation.NavGraphBuilder
import com.belvirel.navigation.RootGraphs
import com.belvirel.navigation.core.Graph

class AuthGraphNavigator : GraphHolder {

    /**
     * Exposed as List, so callers get a read-only view; a new route needs an instance added here,
     * and its position sets its registration order.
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
        ResetPasswordGraphRoute(),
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
        SignInRoute(),
        StakingFormRoute(),
        SettingsRoute(),
        SupportTicketsDestination(),
        SupportRoute(),
        TradeHistoryGraphRoute(),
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
     * Structural equality means setting a graph equal to the current one is not treated as a
     * change.
     */
    val graphState: MutableState<Graph> = mutableStateOf(
        RootGraphs.AuthorizationGraph,
        structuralEqualityPolicy(),
    )

    override fun setStartDest(graph: Graph) {
        graphState.value = graph
    }

    override val startDest: Graph
        get() = graphState.value

    /**
     * buildHandler is called once per handler on every call of this method, so repeated
     * registration builds handlers again.
     */
    override fun registerGraph(
        navGraph: NavGraphBuilder,
        router: NavRouter,
    ) {
        for (handler in handlers) {
            // Each handler registers its graph with its default scope, its initial state and its
            // built handler, in list order.
            GraphNavigator.createGraphNavigation(
                navGraph,
                handler.graph,
                this,
                router,
                handler.defaultScope,
                handler.initialState,
                handler.buildHandler(),
            )
        }
    }
}
