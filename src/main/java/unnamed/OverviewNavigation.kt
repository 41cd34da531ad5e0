package unnamed

import com.belvirel.corenavigation.Screen

/**
 * The overview tab's ways out: the accounts, the settings header, notifications, the balance
 * report, the equivalent currency, and the screens that complete a security hint.
 */
interface OverviewNavigation : NavigableView<Screen.Overview> {
    fun openNotifications()

    fun openSharedBusiness()

    fun openKyc(screen: Screen.SettingsKycVerification)

    fun openWithdrawal(flow: String)

    fun openBalanceReport()

    fun openSharedP2p()

    fun openWebView(url: String)

    fun openCurrencySelect()

    fun openDevOptions()

    fun openSharedSettingsHeader()

    fun openSharedPersonal()

    fun openSharedTrade()

    fun openTwoFa(screen: Screen.SecurityTwoFa)
}
