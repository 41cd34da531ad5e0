/*
 * Navigator of the withdrawal form. KYC verification opens as its own graph through
 * NavigationHelper, while the withdrawal summary is pushed onto the current stack.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

class WithdrawalDestination(routerProvider: NavRouter, screenClass: KClass<Screen.Withdrawal>, clearArgsOnRead: Boolean) : BaseScreenHolder2<Screen.Withdrawal>(routerProvider, screenClass, clearArgsOnRead), WithdrawalScreenNavigator { override fun openSettingsKycVerification(params: Screen.SettingsKycVerification) { NavigationHelper.open(navigator, RootGraphs.KycGraph(params)) } override fun openWithdrawalSummary(params: Screen.WithdrawalSummary) { stack.navigate(params) } }
