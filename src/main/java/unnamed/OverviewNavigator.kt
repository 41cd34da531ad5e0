package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import com.belvirel.navigation.SharedGraphs
import kotlin.reflect.KClass

/**
 * Shared graphs are opened through stack; root graphs go through navigator or
 * NavigationHelper, and each method keeps its own route and options value.
 */
class OverviewNavigator(
    router: NavRouter,
    screenClass: KClass<Screen.Overview>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.Overview>(router, screenClass, clearArgsOnRead), OverviewNavigation {

    override fun openNotifications() {
        navigator.navigate(RootGraphs.NotificationsGraph, NotificationsNavOptions(8))
    }

    override fun openSharedBusiness() {
        stack.navigate(SharedGraphs.SharedBusinessGraph, SharedBusinessNavOptions(6))
    }

    /**
     * KYC is opened through NavigationHelper on the root controller, like the other helper-based routes.
     */
    override fun openKyc(screen: Screen.SettingsKycVerification) {
        NavigationHelper.open(navigator, RootGraphs.KycGraph(screen))
    }

    /**
     * The withdrawal screen always gets "personal" as its second argument; only flow comes from
     * the caller.
     */
    override fun openWithdrawal(flow: String) {
        NavigationHelper.open(navigator, RootGraphs.SendGraph(Screen.Withdrawal(flow, "personal")))
    }

    override fun openBalanceReport() {
        navigator.navigate(RootGraphs.BalanceReportGraph, BalanceReportNavOptions(7))
    }

    override fun openSharedP2p() {
        stack.navigate(SharedGraphs.SharedP2pGraph, SharedP2pNavOptions(8))
    }

    override fun openWebView(url: String) {
        NavigationHelper.open(navigator, RootGraphs.WebViewGraph(Screen.WebView(url)))
    }

    override fun openCurrencySelect() {
        navigator.navigate(RootGraphs.CurrencySelectGraph, CurrencySelectNavOptions(9))
    }

    override fun openDevOptions() {
        navigator.navigate(RootGraphs.DevOptionsGraph, DevOptionsNavOptions(8))
    }

    override fun openSharedSettingsHeader() {
        stack.navigate(SharedGraphs.SharedSettingsHeaderGraph, SharedSettingsHeaderNavOptions(6))
    }

    override fun openSharedPersonal() {
        stack.navigate(SharedGraphs.SharedPersonalGraph, SharedPersonalNavOptions(10))
    }

    override fun openSharedTrade() {
        stack.navigate(SharedGraphs.SharedTradeGraph, SharedTradeNavOptions(8))
    }

    override fun openTwoFa(screen: Screen.SecurityTwoFa) {
        NavigationHelper.open(navigator, RootGraphs.TwoFaGraph(screen))
    }

    /** Opens the screen that completes a tapped security hint; KYC opens with the user's status. */
    fun navigate(hint: OverviewHint, kycStatusKey: String?) {
        when (hint) {
            OverviewHint.TWO_STEP_AUTH -> openTwoFa(Screen.SecurityTwoFa.DEFAULT)
            OverviewHint.KYC_VERIFICATION -> openKyc(Screen.SettingsKycVerification(kycStatusKey))
        }
    }
}
