/*
 * Declares what a screen view with a Screen.Header must handle: back, save, retry, copy, share,
 * support and help clicks, plus dismissal, KYC navigation, URL opening and events.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface ScreenNavigator2 : NavigableView<Screen.Header> {
    fun onBackClicked()

    fun onSaveClicked()

    fun onRetryClicked()

    fun onCopyClicked()
    fun onShareClicked()
    fun openKycVerification(data: Screen.SettingsKycVerification)

    fun onDismiss()

    fun onSupportClicked()

    fun onHelpClicked()

    /** Carries out one of the settings page's events. */
    fun onEvent(event: CacheRefreshEffect)

    fun openUrl(url: String)
}
