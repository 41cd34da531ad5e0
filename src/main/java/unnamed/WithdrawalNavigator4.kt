package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * KYC opens a separate root graph through navigator. The summary is pushed through store instead.
 */
class WithdrawalNavigator4(routerProvider: NavRouter, showToolbarContent: ResultMapper2, enableNavigationBar: Boolean) : BaseScreenHolder2<Screen.Withdrawal>(routerProvider, showToolbarContent, enableNavigationBar), WithdrawalNavigator3 { override fun openSettingsKycVerification(params: Screen.SettingsKycVerification) { navigator.navigate( RootGraphs.KycGraph(params), ResultMapper6(11)) } override fun openWithdrawalSummary(params: Screen.WithdrawalSummary) { store.navigate(params, ClickHandlerFactory(11)) } }
