/*
 * Navigation for the withdrawal screen, adding routes to its summary and to KYC verification
 * settings.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface WithdrawalScreenNavigator : NavigableView<Screen.Withdrawal> {
    fun openWithdrawalSummary(screen: Screen.WithdrawalSummary)
    fun openSettingsKycVerification(screen: Screen.SettingsKycVerification)
}
