package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

/**
 * Routes security-settings actions: the screens of the settings graph open on its stack, PIN entry
 * as a graph of the root.
 */
internal class SecuritySettingsNavigator(
    navigator: NavRouter,
    screenClass: KClass<Screen.SettingsSecurity>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.SettingsSecurity>(navigator, screenClass, clearArgsOnRead), SecurityScreenNavigator {
    override fun openTwoFa(screen: Screen.SecurityTwoFa) {
        stack.navigate(screen)
    }

    /**
     * Back is a navigation to the fixed Screen.SecureWallets destination.
     */
    override fun goBack() {
        stack.navigate(Screen.SecureWallets)
    }

    override fun openSecuritySettings() {
        stack.navigate(Screen.SecurityPassword)
    }

    override fun openNotifications(screen: Screen.SettingsNotifications) {
        stack.navigate(screen)
    }

    override fun openOauthLogin() {
        stack.navigate(Screen.AddressWhitelist)
    }

    override fun openChangePassword() {
        stack.navigate(Screen.Authorization)
    }

    override fun openEmailPhone(screen: Screen.EmailPhone) {
        stack.navigate(screen)
    }

    /**
     * Unlike the other routes, this opens the root EnterPinCodeGraph wrapping the given screen.
     */
    override fun openPinCode(screen: Screen.PinCodeEnter) {
        NavigationHelper.open(navigator, RootGraphs.EnterPinCodeGraph(screen))
    }

    /** A screen the security settings ask for opens through the method that names it. */
    override fun onEffect(effect: SecurityEffect) {
        when (effect) {
            is SecurityNavigationEffect -> when (val screen = effect.screen) {
                is Screen.SecurityTwoFa -> openTwoFa(screen)
                is Screen.PinCodeEnter -> openPinCode(screen)
                is Screen.EmailPhone -> openEmailPhone(screen)
                is Screen.SettingsNotifications -> openNotifications(screen)
                else -> stack.navigate(screen)
            }
        }
    }
}
